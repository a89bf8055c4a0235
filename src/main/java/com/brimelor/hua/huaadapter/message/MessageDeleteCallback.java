/*
 * Removes a message row after its delete request reports success, then redraws the list and closes
 * and clears the open swipe row.
 */
package com.brimelor.hua.huaadapter.message;

import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.view.msg_delete.MsgDeleteManager;

class MessageDeleteCallback extends AsyncResponseHandler {
	private final int position;
	private final Object item;
	final MessageAdapter adapter;

	MessageDeleteCallback(MessageAdapter messageAdapter, int position) {
		this.adapter = messageAdapter;
		this.position = position;
		// Captured when the request is sent so shifted positions cannot remove the wrong row; the
		// body is not parsed, so any response reaching onSuccess removes it.
		this.item = messageAdapter.list.get(position);
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		adapter.list.remove(item);
		adapter.notifyDataSetChanged();
		MsgDeleteManager.getInstance().closeCurrentLayout();
		MsgDeleteManager.getInstance().clearCurrentLayout();
	}
}
