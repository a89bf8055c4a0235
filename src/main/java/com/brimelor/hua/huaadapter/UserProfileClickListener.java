/*
 * Opens OpusActivity for the uid captured when CommentAdapter bound the row, sending it as the
 * "tuid" extra. The adapter supplies only the context used to build and start the intent.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.OpusActivity;

class UserProfileClickListener implements View.OnClickListener{
	final CommentAdapter adapter;
	private final int targetUid;
	
	UserProfileClickListener(CommentAdapter adapter,int targetUid) {
		this.adapter = adapter;
		this.targetUid = targetUid;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, OpusActivity.class);
		intent.putExtra("tuid", targetUid);
		adapter.context.startActivity(intent);
	}
}
