/*
 * Opens the full user page for one module, passing the url and name captured when the row was
 * bound. It then records an analytics event with the same context.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.BigUserActivity;
import com.umeng.analytics.MobclickAgent;

class ModuleMoreClickListener2 implements View.OnClickListener {
	private final String url;
	private final String name;
	final ModuleListAdapter3 adapter;

	ModuleMoreClickListener2(ModuleListAdapter3 adapter, String url, String name) {
		super();
		this.adapter = adapter;
		this.url = url;
		this.name = name;
	}

	public void onClick(View v) {
		// BigUserActivity
		Intent intent = new Intent(adapter.context, BigUserActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("name", name);
		adapter.context.startActivity(intent);
		// Logged after startActivity, so the event is recorded only when startActivity returned
		// without throwing.
		MobclickAgent.onEvent(adapter.context, "guangchang_jiaochong_more");
	}
}
