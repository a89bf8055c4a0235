/*
 * Receives the header counters for the works page and passes them to OpusInfoUpdater on the UI
 * thread. Success is checked there.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.AppendsBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

/**
 * 更新作品页顶部的信息
 */
class OpusInfoCallback extends ResponseCallback<AppendsBean> {

	final OpusActivity activity;

	OpusInfoCallback(OpusActivity act) {
		activity = act;
	}

	/**
	 * Errors are ignored, so the header keeps its previous values.
	 */
	public void onError(Request request, Exception e) {
	}

	public void onResponse(final AppendsBean appendsBean) {
		
		activity.runOnUiThread(new OpusInfoUpdater(this, appendsBean));
	}

}
