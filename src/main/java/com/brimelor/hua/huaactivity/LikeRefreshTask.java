/*
 * Refreshes the work list adapter on the UI thread after LikeCommentCallback has changed an item's
 * counts.
 */
package com.brimelor.hua.huaactivity;

class LikeRefreshTask implements Runnable {

	final LikeCommentCallback callback;

	LikeRefreshTask(LikeCommentCallback callback2) {
		callback = callback2;
	}
	
	@Override
	public void run() {
		// The adapter may not exist yet, so the refresh is skipped until it does.
		if (null != callback.activity.workAdapter) {
			callback.activity.workAdapter.notifyDataSetChanged();
		}
	}

}
