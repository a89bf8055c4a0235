/*
 * Sends an analytics event, then opens the tapped user's profile page. The uid is passed under
 * "tuid", and the context comes from the ModuleListAdapter3 behind the user grid.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.OpusActivity;
import com.umeng.analytics.MobclickAgent;

class ModuleUserClickListener implements View.OnClickListener {
	private final int uid;
	final ModuleUserAdapter adapter;

	ModuleUserClickListener(ModuleUserAdapter adapter, int uid) {
		super();
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(adapter.moduleAdapter.context, "guangchang_jiaochong_touxiang");
		Intent intent = new Intent(adapter.moduleAdapter.context, OpusActivity.class);
		intent.putExtra("tuid", uid);
		adapter.moduleAdapter.context.startActivity(intent);
	}
}
