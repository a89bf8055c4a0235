/*
 * Starts deletion of one message, reading its id from the list at tap time and using the adapter's
 * current likeType as the request type.
 */
package com.brimelor.hua.huaadapter.message;

import android.view.View;

class MessageDeleteClickListener implements View.OnClickListener {
	private final int position;
	final MessageAdapter adapter;

	MessageDeleteClickListener(MessageAdapter messageAdapter, int position) {
		this.adapter = messageAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteMessage(adapter.likeType, adapter.list.get(position).getId(), position);
	}
}
