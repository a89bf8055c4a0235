/*
 * Receives the server reply to a fan deletion: the body is parsed into a BaseApi and the list
 * update is handed to the UI thread through FanDeleteRunnable.
 */
package com.brimelor.hua.huaadapter.message;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class FanDeleteCallback extends AsyncResponseHandler {
	private final int position;
	final Object item;
	final FansAdapter adapter;

	FanDeleteCallback(FansAdapter fansAdapter, int position) {
		this.adapter = fansAdapter;
		this.position = position;
		// The fan object is captured when the request is sent, so the later removal targets that
		// fan even if positions shift meanwhile.
		this.item = fansAdapter.list.get(position);
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		final BaseApi api = ApiReporter.parseObject(response, BaseApi.class, "http://api.drawapp.example/app/message/del");
		adapter.activity.runOnUiThread(new FanDeleteRunnable(this, api, position));
	}
}
