/*
 * Receives the reply to a work delete request started by DeleteClickListener. On success it
 * removes the work at the captured position from the adapter's list, posts a StatusBean on the
 * default EventBus, then sends message 9 so the handler toasts and refreshes. Errors and
 * unsuccessful replies send 10.
 */
package com.brimelor.hua.huaadapter;

import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.work.tag.StatusBean;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class DeleteCallback extends ResponseCallback<TotalBean> {
	final DeleteClickListener parent;
	private final int position;
	private final String type;

	DeleteCallback(DeleteClickListener parent, int position, String type) {
		this.parent = parent;
		this.position = position;
		this.type = type;
	}
	@Override
	public void onError(Request request, Exception e) {
		parent.adapter.handler.sendEmptyMessage(10);
	}
	@Override
	public void onResponse(TotalBean response) {
		if (response.isSuccess()) {
			parent.adapter.works.remove(position);
			EventBus.getDefault().post(
					new StatusBean(response.getStatus(), response, type));
			parent.adapter.handler.sendEmptyMessage(9);
		} else {
			parent.adapter.handler.sendEmptyMessage(10);
		}
	}
}
