/*
 * Opens OpusActivity for a message sender from the adapter's context, passing the fuid bound when
 * the row was drawn as the "tuid" extra.
 */
package com.brimelor.hua.huaadapter.message;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.OpusActivity;

class MessageAvatarClickListener implements View.OnClickListener {
	private final int uid;
	final MessageAdapter adapter;

	MessageAvatarClickListener(MessageAdapter messageAdapter, int uid) {
		this.adapter = messageAdapter;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, OpusActivity.class);
		intent.putExtra("tuid", uid);
		adapter.context.startActivity(intent);
	}
}
