/*
 * Turns the paintings page reply into PaintHandler messages. A network error sends 4, and a
 * successful reply sends 3 when it has rows or 8 when it has none. New rows are appended to
 * picList, the list the adapter shows.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.PicURLBean;
import com.brimelor.hua.bean.ResultSetApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

class PaintLoadCallback extends ResponseCallback<ResultSetApi<PicURLBean>> {

	final MyPaintActivity activity;

	PaintLoadCallback(MyPaintActivity act) {
		activity = act;
	}

	/**
	 * Messages go through the activity's handler so the view changes happen on its looper, not on
	 * the network callback thread.
	 */
	public void onError(Request request, Exception e) {
		activity.handler.sendEmptyMessage(4);
	}

	public void onResponse(ResultSetApi<PicURLBean> rs) {
		// When isSuccess is false, no message is sent.
		if (rs.isSuccess()) {
			if (CollectionUtils.isNotEmpty(rs.getRows())) {
				// Rows are appended, not replaced, so picList grows with each load.
				activity.picList.addAll(rs.getRows());
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(8);
			}
		}
	}

}
