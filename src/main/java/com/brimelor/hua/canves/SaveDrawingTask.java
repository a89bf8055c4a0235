/*
 * Saves the drawing off the main thread, then hands it to the upload screen. onPreExecute shows a
 * loading dialog, disables export and calls saveBox on every page. doInBackground calls
 * saveDrawing on a worker thread. onPostExecute clears the toast and the loading dialog, and logs
 * a completion event keyed on the drawing type. It then opens PaintUploadActivity with drawBean as
 * a serializable extra and finishes the activity.
 */
package com.brimelor.hua.canves;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.PaintUploadActivity;
import com.brimelor.hua.util.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

class SaveDrawingTask extends AsyncTask<String, String, String> {
	final BlankDrawnActivity activity;

	SaveDrawingTask(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	protected String save(String... params) {
		activity.saveDrawing();
		// The result is always null and is not read afterwards.
		return null;
	}

	protected void onSaveFinished(String result) {
		if (activity.toast != null) {
			activity.toast.cancel();
		}
		activity.exportButton.setClickable(true);
		Toast t = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.savesuccessful), Toast.LENGTH_SHORT);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		// StringUtils.equals is null-safe, so a null type counts as not BOX and logs the other
		// event.
		if (StringUtils.equals(activity.drawBean.getType(), "BOX")) {
			MobclickAgent.onEvent(activity.getApplication(), "sige_wancheng");
		} else {
			MobclickAgent.onEvent(activity.getApplication(), "yuanchaung_wancheng");
		}
		activity.colorPickerIntent = new Intent(activity, PaintUploadActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("draw", activity.drawBean);
		activity.colorPickerIntent.putExtras(bundle);
		activity.startActivity(activity.colorPickerIntent);
		activity.finish();
	}

	@Override protected String doInBackground(final String... params) {
		return save(params);
	}

	@Override protected void onPostExecute(String result) {
		onSaveFinished(result);
	}

	/**
	 * saveBox runs here on the UI thread before the worker starts, so every page has done it
	 * before saveDrawing begins.
	 */
	@Override protected void onPreExecute() {
		LoadingDialog.show(activity, activity.getResources().getString(R.string.saving), false, false);
		activity.exportButton.setClickable(false);
		for (int i = 0; i < activity.canvasContainer.getChildCount(); i++) {
			DrawView canvasLayer = (DrawView) activity.canvasContainer.getChildAt(i);
			canvasLayer.saveBox();
		}
	}
}
