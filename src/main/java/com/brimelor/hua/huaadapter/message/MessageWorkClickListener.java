/*
 * Opens WorkDetailActivity for an l1 message row.
 */
package com.brimelor.hua.huaadapter.message;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.WorkDetailActivity;

class MessageWorkClickListener implements View.OnClickListener {
	private final int position;
	private final long commentId;
	final MessageAdapter adapter;

	MessageWorkClickListener(MessageAdapter messageAdapter, int position, long commentId) {
		this.adapter = messageAdapter;
		this.position = position;
		this.commentId = commentId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The work id is read from the list at tap time while commentId was fixed at bind time;
		// channelId 0 and loc "message" mark where the detail screen was opened from.
		intent.putExtra("did", adapter.list.get(position).getPid());
		intent.putExtra("position", position);
		intent.putExtra("channelId", 0);
		intent.putExtra("muid", commentId);
		intent.setClass(adapter.context, WorkDetailActivity.class);
		intent.putExtra("loc", "message");
		adapter.context.startActivity(intent);
	}
}
