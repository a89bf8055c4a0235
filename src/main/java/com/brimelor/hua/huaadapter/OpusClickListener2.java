/*
 * Opens the works screen for an author uid captured when the grid cell was bound.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.OpusActivity;

class OpusClickListener2 implements View.OnClickListener{
	final ModuleDatasAdapter adapter;
	OpusClickListener2(ModuleDatasAdapter adapter, int uid){
		this.adapter=adapter;
		this.uid = uid;
	}
	private final int uid;
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tuid", uid);
		// The context comes from the parent list adapter, reached through the grid adapter.
		intent.setClass(adapter.adapter.context, OpusActivity.class);
		adapter.adapter.context.startActivity(intent);
	}
	
}
