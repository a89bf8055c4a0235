/*
 * Turns a tap on a course cover into a screen launch, chosen by the course's ftype string.
 * CourseAdapter creates one listener per bound row and fixes that row's values in it at bind time.
 * onClick reads the context through the adapter field, so the adapter needs a context before any
 * click arrives. Each of the four recognised ftype values starts a different activity with its own
 * extra keys, and any other value, including null, does nothing.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.huaactivity.AmuseMentActivity;
import com.brimelor.hua.huaactivity.WebActivity;
import com.brimelor.hua.huaactivity.WorkDetailActivity;
import com.brimelor.hua.huaactivity.WorkListActivity;

import org.apache.commons.lang3.StringUtils;

class BannerClickListener2 implements View.OnClickListener {
	/**
	 * Only the adapter's context is used here, both to build intents and to start activities.
	 */
	final CourseAdapter adapter;
	private final String ftype;
	private final String webUrl;
	private final String webType;
	private final String name;
	private final long id;
	
	BannerClickListener2(CourseAdapter adapter,String ftype,String webUrl,String webType,String name,long id) {
		this.adapter = adapter;
		this.ftype = ftype;
		this.webUrl = webUrl;
		this.webType = webType;
		this.name = name;
		this.id = id;
	}
	
	@Override
	public void onClick(View v) {
		// StringUtils.equals accepts null, so a null ftype falls through every branch without
		// throwing.
		if(StringUtils.equals(ftype, "web")){
			Intent intent = new Intent(adapter.context,AmuseMentActivity.class);
			intent.putExtra("url", webUrl);
			intent.putExtra("ftype", ftype);
			intent.putExtra("webType", webType);
			intent.putExtra("name", name);
			adapter.context.startActivity(intent);
		}else if(StringUtils.equals(ftype, "dynamic")){
			Intent intent  = new Intent();
			intent.putExtra("type", ftype);
			intent.putExtra("did", id);
			intent.setClass(adapter.context, WorkDetailActivity.class);
			intent.putExtra("loc", "banner");
			adapter.context.startActivity(intent);
		}else if(StringUtils.equals(ftype, "ablum")){
			Intent intent = new Intent(adapter.context,WorkListActivity.class);
			// The endpoint is EnvConfig.apiHost followed by "/recommend/v2/detail". String.valueOf
			// turns a null host into "null/recommend/v2/detail".
			intent.putExtra("url", new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/recommend/v2/detail").toString());
			intent.putExtra("name", name);
			intent.putExtra("type", "album");
			intent.putExtra("tagId", id);
			adapter.context.startActivity(intent);
		}else if(StringUtils.equals(ftype, "text")){
			Intent intent = new Intent(adapter.context,WebActivity.class);
			intent.putExtra("webUrl", webUrl);
			intent.putExtra("type",ftype);
			intent.putExtra("webType", ftype);
			adapter.context.startActivity(intent);
		}
	}
}
