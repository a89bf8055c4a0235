/*
 * Applies the like and comment counts returned for one work item in the current tab, then asks the
 * UI thread to redraw the list.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.SmallBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class LikeCommentCallback extends ResponseCallback<SmallBean> {

	final OpusActivity activity;

	/**
	 * Index into the current tab's list. It is fixed when the request starts, so it refers to
	 * whatever item sits at that index when the reply arrives.
	 */
	private final int position;

	LikeCommentCallback(OpusActivity act, int pos) {
		activity = act;

		position = pos;
	}

	/**
	 * Errors are ignored, so the item keeps its old counts.
	 */
	@Override
	public void onError(Request request, Exception e) {
	}

	@Override
	public void onResponse(final SmallBean smallBean) {
		// If the current tab has no loaded list, the reply is dropped before it can index into
		// null.
		if (null == activity.worksByTab.get(activity.currentTab)) {
			return;
		}

		if (smallBean.isSuccess()) {

			activity.worksByTab.get(activity.currentTab).get(position).refreshLikeOrComment(
						smallBean.getLikeIn(), smallBean.getLikes(),
						smallBean.getComments());
			// The model is updated first and the adapter is refreshed afterwards, so the redraw
			// reads the new counts.
			activity.runOnUiThread(new LikeRefreshTask(this));
		}
	}

}
