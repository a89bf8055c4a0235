package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.AppendsBean;

/**
 * Writes a successful counters reply into the activity on the UI thread and refreshes the header
 * labels and the follow button.
 */
class OpusInfoUpdater implements Runnable {

	final OpusInfoCallback callback;
	private final AppendsBean bean;

	OpusInfoUpdater(OpusInfoCallback c, AppendsBean b) {
		callback = c;
		bean = b;
	}

	@Override
	public void run() {
		if (bean.isSuccess()) {

			// Stored as the activity's appendsInfo, which FollowCallback later changes when the
			// user follows or unfollows.
			callback.activity.appendsInfo = bean;

			callback.activity.fansCountView.setText(bean.getFans() + "");
			callback.activity.subtitleView.setText(bean.getLikes() + "");
			callback.activity.followsCountView.setText(bean.getFollows() + "");

			// Counts get a suffix, e.g. 12 paintings is shown as "12画作".
			callback.activity.paintingCountView.setText(bean.getPaintings() + "画作");
			callback.activity.graphicCountView.setText(bean.getHuapics() + "图文");

			callback.activity.updateFollowButton(bean.getFollowIn());
		}
	}
}
