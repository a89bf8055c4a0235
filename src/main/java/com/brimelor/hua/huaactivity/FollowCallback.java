/*
 * Applies the reply to a follow or unfollow request to the activity's shared appendsInfo. It
 * updates the fan count and the follow button, and routes failures to a toast on the UI thread.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class FollowCallback extends ResponseCallback<BaseApi> {

	final OpusActivity activity;
	/**
	 * A value of 1 is treated as an unfollow request, and any other value as a follow request. The
	 * same value picks the failure message.
	 */
	private final int mode;

	FollowCallback(OpusActivity act, int type) {
		activity = act;
		mode = type;
	}

	private void showFailureToast() {
		activity.runOnUiThread(new FollowToastTask(this, mode));
	}

	@Override
	public void onError(Request request, Exception e) {
		showFailureToast();
	}

	@Override
	public void onResponse(final BaseApi baseApi) {
		if (baseApi.isSuccess()) {

			// Unfollow clears the flag and subtracts one fan, e.g. 10 fans becomes 9. Follow adds
			// one fan and sets the flag to 1.
			if (mode == 1) {
				activity.appendsInfo.setFollowIn(0);
				activity.appendsInfo.setFans(activity.appendsInfo.getFans() - 1);
			} else {
				activity.appendsInfo.setFans(activity.appendsInfo.getFans() + 1);
				activity.appendsInfo.setFollowIn(1);
			}

			// These view updates run directly in onResponse, not through runOnUiThread like the
			// failure path.
			activity.fansCountView.setText(activity.appendsInfo.getFans() + "");
			activity.updateFollowButton(activity.appendsInfo.getFollowIn());

		} else {
			showFailureToast();
		}
	}

}
