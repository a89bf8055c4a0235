/*
 * Handles a tap on any cell of a module's grid by opening that module's full work list, logging a
 * home-page picture event first for two tag ids.
 */
package com.brimelor.hua.huaadapter;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	final ModuleListAdapter2 adapter;
	ModuleItemClickListener(ModuleListAdapter2 adapter,long tagId ,String type, String url,
			String name) {
		super();
		this.adapter = adapter;
		this.tagId=tagId;
		this.type=type;
		this.url=url;
		this.name=name;
	}
	private final long tagId;
	private final String type;
	private final String url;
	private final String name;
	
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		// Only tags 51 and 52 log an event; other ids go straight to the list.
		if(tagId==51L){
			MobclickAgent.onEvent(adapter.context, "shouye_sige_tupian");
		}else if(tagId==52L){
			MobclickAgent.onEvent(adapter.context, "shouye_yuanchuang_tupian");
		}
		// The tapped cell's position is ignored, so every cell opens the same module list.
		adapter.openWorkList(type, url, name, tagId);
	}
	
}
