/*
 * Handles a tap on a row's follow area by passing that row's user id, the follow flag chosen at
 * bind time, and the row position to the hosting activity.
 */
package com.brimelor.hua.huaadapter;

import android.view.View;

import com.brimelor.hua.json.bean.user.OtherUserInfo;

class FollowClickListener implements View.OnClickListener{
	final InterestAdapter adapter;
	private final int position;
	private final int followFlag; 
	FollowClickListener(InterestAdapter adapter, int position,int followFlag){
		this.adapter =adapter;
		this.position=position;
		this.followFlag=followFlag;
	}
	@Override
	public void onClick(View v) {
		// The user is read from the adapter's list at click time, so the position must still be
		// valid in whatever list the adapter holds then.
		OtherUserInfo user = adapter.users.get(position);
		adapter.activity.getfollow(user.getUid(), followFlag,position);
		
	}

}
