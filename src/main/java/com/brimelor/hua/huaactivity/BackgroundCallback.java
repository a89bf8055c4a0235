/*
 * Handles the reply to a background-image change and hands every outcome to the UI thread. Network
 * errors run BackgroundErrorTask, and parsed replies run BackgroundResultTask, which checks
 * success itself.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class BackgroundCallback extends ResponseCallback<BaseApi> {

	final OpusActivity activity;

	BackgroundCallback(OpusActivity act) {
		activity = act;
	}

	@Override
	public void onError(Request request, Exception e) {
		activity.runOnUiThread(new BackgroundErrorTask(this));
	}

	@Override
	public void onResponse(BaseApi response) {
		// This is set for any parsed reply, successful or not, before the UI work is queued.
		AppState.isFirstLaunch = false;
		activity.runOnUiThread(new BackgroundResultTask(this, response));
	}

}
