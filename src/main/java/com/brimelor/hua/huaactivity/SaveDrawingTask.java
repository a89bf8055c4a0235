/*
 * Saves the drawing off the UI thread, then on the UI thread confirms the save and opens
 * PaintUploadActivity with drawBean under the key draw. The pre and post steps bracket the save by
 * disabling and re-enabling saveLayout and by showing and dismissing the loading dialog.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.util.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 后台保存作品的异步任务。
 * 执行时显示保存中进度框并禁用保存按钮，保存完成后恢复 UI、
 * 取消旧的提示、显示保存成功提示，并跳转到发布上传页面。
 */
class SaveDrawingTask extends AsyncTask<String, String, String> {
	final LMDSDrawingBoardActivity activity;

	SaveDrawingTask(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading(activity.getResources().getString(R.string.save_ing));
		// Disabled while saving so that a second tap cannot start another save.
		activity.saveLayout.setClickable(false);
	}

	@Override
	protected String doInBackground(String... params) {
		activity.saveDrawing();
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		// An earlier toast held in activity.toast is cancelled so that the success message is not
		// queued behind it.
		if (activity.toast != null) {
			activity.toast.cancel();
		}
		activity.saveLayout.setClickable(true);
		Toast toast = Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.save_successed), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}

		MobclickAgent.onEvent(activity, "linmo_wancheng");

		// 跳转到发布上传页面，携带草稿图纸 Bean
		activity.launchIntent = new Intent(activity, PaintUploadActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("draw", activity.drawBean);
		activity.launchIntent.putExtras(bundle);
		activity.startActivity(activity.launchIntent);
		// Finishing right after startActivity removes the drawing screen from the back stack.
		activity.finish();
	}
}
