/*
 * Opens OpusActivity for one fan from the FansAdapter's activity, passing the uid bound when the
 * row was drawn as the "tuid" extra.
 */
package com.brimelor.hua.huaadapter.message;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.OpusActivity;

class FanAvatarClickListener implements View.OnClickListener {
	private final int uid;
	final FansAdapter adapter;

	FanAvatarClickListener(FansAdapter fansAdapter, int uid) {
		this.adapter = fansAdapter;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, OpusActivity.class);
		intent.putExtra("tuid", uid);
		adapter.activity.startActivity(intent);
	}
}
