/*
 * Handles a tap on a module's header by opening that module's full work list, logging a home-page
 * "more" event for two tag ids.
 */
package com.brimelor.hua.huaadapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ModuleMoreClickListener implements View.OnClickListener{
	final ModuleListAdapter2 adapter;
	ModuleMoreClickListener(ModuleListAdapter2 adapter, long tagId ,String type, String url,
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
	public void onClick(View v) {
		// Tags 51 and 52 log separate events; any other id logs nothing before the list opens.
		if(tagId==51L){
			MobclickAgent.onEvent(adapter.context, "shouye_sige_more");
		}else if(tagId==52L){
			MobclickAgent.onEvent(adapter.context, "shouye_yuanchuang_more");
		}
		adapter.openWorkList(type, url, name, tagId);
		
	}

	
}
