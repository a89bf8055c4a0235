/*
 * A transport error and a reply that is not a success both show the failure toast; only a reply
 * whose isSuccess is true shows the success toast.
 */
package com.brimelor.hua.dialog;

import android.content.Context;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

/**
 * Tells the user whether the server took the report.
 */
class ReportResultCallback extends ResponseCallback<BaseApi> {
	private final Context context;

	ReportResultCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onError(Request request, Exception e) {
		ToastHelper.showCenterToast("举报失败", context);
	}

	@Override
	public void onResponse(BaseApi response) {
		ToastHelper.showCenterToast(response.isSuccess() ? "举报成功" : "举报失败", context);
	}
}
