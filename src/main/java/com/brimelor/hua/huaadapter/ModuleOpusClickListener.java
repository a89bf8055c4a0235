/*
 * Opens the works screen for the uid of a module, using the context of a ModuleListAdapter, not
 * ModuleListAdapter2.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.huaactivity.OpusActivity;

class ModuleOpusClickListener implements View.OnClickListener{
	final ModuleListAdapter adapter;
	ModuleOpusClickListener(ModuleListAdapter adapter,ModuleList module){
		this.adapter = adapter;
		this.module = module;
	}
	private final ModuleList module;
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, OpusActivity.class);
		// The uid is read from the module when the tap happens.
		intent.putExtra("tuid", module.getUid());
		adapter.context.startActivity(intent);
	}
	
}
