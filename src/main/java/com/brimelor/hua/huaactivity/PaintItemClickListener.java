/*
 * Hands the picked painting to the comment screen. The painting id, the picture's id and URL, and
 * the source type go into the same extras in both cases. The picker then closes with a zoom
 * transition.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.PicURLBean;

class PaintItemClickListener implements AdapterView.OnItemClickListener {
	final MyPaintActivity activity;
	PaintItemClickListener(MyPaintActivity act) {
		activity = act;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PicURLBean picBean = activity.adapter.getItem(position);
		// When the picker was opened from the add flow, the choice goes back to the caller as
		// result code 2. Otherwise the comment screen is started fresh with request code 2.
		if (activity.fromAdd) {
			activity.intent = new Intent(activity, AddCommentPaintActivity.class);
			activity.intent.putExtra("did", activity.paintId);
			activity.intent.putExtra("pid", picBean.getId());
			activity.intent.putExtra("url", picBean.getUrl());
			activity.intent.putExtra("didty", activity.fromType);
			activity.setResult(2, activity.intent);
		} else {
			activity.intent = new Intent(activity, AddCommentPaintActivity.class);
			activity.intent.putExtra("did", activity.paintId);
			activity.intent.putExtra("pid", picBean.getId());
			activity.intent.putExtra("url", picBean.getUrl());
			activity.intent.putExtra("didty", activity.fromType);
			activity.startActivityForResult(activity.intent, 2);
		}
		// The picker finishes in both branches, so control always returns to or moves on from this
		// screen.
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
	}
}
