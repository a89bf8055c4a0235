/*
 * Opens ProDetailTwoActivity for an l2 message row, passing the work id, row position, comment id,
 * ptype, web url and sender uid captured when the row was bound.
 */
package com.brimelor.hua.huaadapter.message;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.ProDetailTwoActivity;

class MessageProClickListener implements View.OnClickListener {
	private final long pid;
	private final int position;
	private final long commentId;
	private final String type;
	private final String webUrl;
	private final int uid;
	final MessageAdapter adapter;

	MessageProClickListener(MessageAdapter messageAdapter, long pid, int position, long commentId, String type, String webUrl, int uid) {
		this.adapter = messageAdapter;
		this.pid = pid;
		this.position = position;
		this.commentId = commentId;
		this.type = type;
		this.webUrl = webUrl;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// muid carries the comment id and fuid the sender, position goes under both "position" and
		// "item_position", channelId is fixed at 0 and loc marks the message list as the origin.
		intent.putExtra("did", pid);
		intent.putExtra("position", position);
		intent.putExtra("channelId", 0);
		intent.putExtra("muid", commentId);
		intent.putExtra("ftype", type);
		intent.putExtra("webUrl", webUrl);
		intent.putExtra("fuid", uid);
		intent.putExtra("item_position", position);
		intent.setClass(adapter.context, ProDetailTwoActivity.class);
		intent.putExtra("loc", "message");
		adapter.context.startActivity(intent);
	}
}
