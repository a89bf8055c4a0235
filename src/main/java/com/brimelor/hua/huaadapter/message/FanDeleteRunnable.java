/*
 * Applies the outcome of a fan deletion on the UI thread.
 */
package com.brimelor.hua.huaadapter.message;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.view.msg_delete.MsgDeleteManager;

class FanDeleteRunnable implements Runnable {
	private final BaseApi api;
	private final int position;
	final FanDeleteCallback callback;

	FanDeleteRunnable(FanDeleteCallback fanDeleteCallback, BaseApi api, int position) {
		this.callback = fanDeleteCallback;
		this.api = api;
		this.position = position;
	}

	@Override
	public void run() {
		// On success the captured fan is removed by object rather than by index, the list is
		// redrawn and the open swipe row is closed and cleared; otherwise a no-network toast is
		// shown.
		if (api.isSuccess()) {
			callback.adapter.list.remove(callback.item);
			callback.adapter.notifyDataSetChanged();
			MsgDeleteManager.getInstance().closeCurrentLayout();
			MsgDeleteManager.getInstance().clearCurrentLayout();
		} else {
			ToastHelper.nowifiToast(callback.adapter.activity);
		}
	}
}
