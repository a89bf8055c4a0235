/*
 * Opens the works screen for a tapped user, started for a result from the hosting activity.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;

class InterestOpusClickListener implements View.OnClickListener {
	final InterestAdapter adapter;
	private final int position;
	InterestOpusClickListener(InterestAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The uid is read from the adapter's list at click time, not captured at bind time.
		intent.putExtra("tuid", adapter.users.get(position).getUid());
		intent.putExtra("position", position);
		intent.setClass(adapter.activity, OpusActivity.class);
		// Request code 2, with the row position sent along in the extras.
		adapter.activity.startActivityForResult(intent, 2);
	}
}
