/*
 * Shows the follow or unfollow failure message as a centred toast. It is built by FollowCallback
 * with the same mode value, so the text matches the request that failed.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastHelper;

class FollowToastTask implements Runnable {
	final FollowCallback callback;
	private final int mode;

	FollowToastTask(FollowCallback c, int m) {
		callback = c;
		mode = m;
	}

	@Override
	public void run() {
		if (mode == 1) {
			ToastHelper.showCenterToast("取消关注失败", callback.activity);
		} else {
			ToastHelper.showCenterToast("关注失败", callback.activity);
		}
	}

}
