/*
 * Turns result codes from LikeCallback and DeleteCallback into UI work on the adapter's thread. It
 * first dismisses any loading dialog, then refreshes on 11, toasts "like failed" on 12, toasts
 * "deleted" and refreshes on 9, and toasts "delete failed" on 10.
 */
package com.brimelor.hua.huaadapter;

import android.os.Handler;
import android.os.Message;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.LoadingDialog;

class WorkMessageHandler extends Handler {
	final WorkAdapter adapter;

	WorkMessageHandler(WorkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		switch (msg.what) {
		case 11:
			adapter.notifyDataSetChanged();
			break;
		case 12:
			ToastHelper.showCenterToast("点赞失败", adapter.context);
			break;
		case 9:
			ToastHelper.showCenterToast("删除成功", adapter.context);
			adapter.notifyDataSetChanged();
			break;
		case 10:
			ToastHelper.showCenterToast("删除失败", adapter.context);
			break;
		}
	}
}
