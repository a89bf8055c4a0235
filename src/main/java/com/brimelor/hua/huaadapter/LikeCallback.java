/*
 * Handles the reply to a like request for the work at one list position. On success it marks the
 * work liked and raises its like count locally, so 7 becomes 8. It then messages the adapter's
 * handler: 11 to refresh, or 12 to toast the failure.
 */
package com.brimelor.hua.huaadapter;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class LikeCallback extends ResponseCallback<BaseApi> {
	final WorkAdapter adapter;
	private final int position;

	LikeCallback(WorkAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onError(Request request, Exception e) {
		adapter.handler.sendEmptyMessage(12);
	}
	@Override
	public void onResponse(BaseApi response) {
		if (response.isSuccess()) {
			adapter.works.get(position).setLikeIn(1);
			adapter.works.get(position).setLikes(
					adapter.works.get(position).getLikes() + 1);
		}
		adapter.handler.sendEmptyMessage(response.isSuccess() ? 11 : 12);
	}
}
