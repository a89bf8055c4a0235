/*
 * Handles the buttons of a draft row by dispatching on the clicked view's id. The cover reopens
 * the draft for redrawing, save stores its composite image locally, and delete removes it. Upload
 * opens PaintUploadActivity with the draft serialized into the extras. Only the three-argument
 * constructor sets the draft, which all four actions read.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaactivity.PaintUploadActivity;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.LocalImageSaver;

import org.apache.commons.lang3.StringUtils;

class DraftClickListener implements View.OnClickListener {
	private int position;
	private DrawBean draft;
	final DraftAdapter adapter;

	public DraftClickListener(DraftAdapter draftadapter, int i) {
		super();
		adapter = draftadapter;
		position = i;
	}

	public DraftClickListener(DraftAdapter draftadapter, int i, DrawBean drawbean) {
		adapter = draftadapter;
		position = i;
		draft = drawbean;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.draft_cover:
			adapter.activity.redraw(position, draft);
			break;
		case R.id.save_image:
			LocalImageSaver.saveLocalImg(adapter.activity, draft.getSynPath());
			break;
		case R.id.delete:
			adapter.activity.deleteDraft(position, draft);
			break;
		case R.id.draft_upload:
			// Upload is refused when a stored MD5 exists and differs from a fresh hash of the
			// composite file; an empty stored MD5 skips the check.
			String md5 = draft.getSynMd5();
			
			// 已记录的MD5与当前合成图不一致时不允许上传
			if (StringUtils.isNotEmpty(md5)
					&& !StringUtils.equals(md5, FileUtils2.md5(draft.getSynPath()))) {
				ToastUtils.showToast("作品存在异常", null, adapter.activity);
				// Closes any loading dialog left open before returning.
				if (LoadingDialog.isShowing()) {
					LoadingDialog.dismiss();
				}
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putSerializable("draw", draft);
			Intent intent = new Intent(adapter.activity,
					PaintUploadActivity.class);
			intent.putExtra("draft", true);
			intent.putExtra("form", "yun_paint");
			intent = intent.putExtras(bundle);
			
			adapter.activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
