/*
 * Handles a banner tap by logging the adapter's analytics event name and starting one of four
 * screens chosen by the open type, with the banner's values as intent extras. An open type that
 * matches none of "web", "dynamic", "ablum" or "text" does nothing. The values are fixed when
 * BannerAdapter binds the page.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.huaactivity.AmuseMentActivity;
import com.brimelor.hua.huaactivity.WebActivity;
import com.brimelor.hua.huaactivity.WorkDetailActivity;
import com.brimelor.hua.huaactivity.WorkListActivity;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

class BannerClickListener implements View.OnClickListener{

	final BannerAdapter adapter;
	BannerClickListener(BannerAdapter adapter, String openType,
			String openValue, String name, String webType, String title) {
		super();
		this.adapter = adapter;
		this.openType=openType;
		this.openValue=openValue;
		// The constructor's name argument is stored in eventName and webType in name, so the
		// extras below read those fields in that crossed order.
		this.eventName=name;
		this.name=webType;
		this.title=title;
	}
	private final String openType;
	private final String openValue;
	private final String eventName;
	private final String name;
	private final String title;
	@Override
	public void onClick(View v) {
		if (StringUtils.equals(openType, "web")) {
			// Logs the adapter's eventName, not this listener's eventName field.
			MobclickAgent.onEvent(adapter.context, adapter.eventName);
			Intent intent = new Intent(adapter.context, AmuseMentActivity.class);
			intent.putExtra("url", openValue);
			intent.putExtra("ftype", openType);
			intent.putExtra("webType", eventName);
			intent.putExtra("name",name);
			adapter.context.startActivity(intent);
		} else if (StringUtils.equals(openType, "dynamic")) {
			MobclickAgent.onEvent(adapter.context, adapter.eventName);
			Intent intent = new Intent();
			intent.putExtra("type", openType);
			// openValue must be a decimal long here; Long.valueOf throws NumberFormatException for
			// null or non-numeric text, and that exception escapes onClick.
			intent.putExtra("did", Long.valueOf(openValue));
			intent.setClass(adapter.context, WorkDetailActivity.class);
			intent.putExtra("loc", "banner");
			adapter.context.startActivity(intent);
		} else if (StringUtils.equals(openType, "ablum")) {
			MobclickAgent.onEvent(adapter.context, adapter.eventName);
			Intent intent = new Intent(adapter.context, WorkListActivity.class);
			// The list screen gets a fixed recommend endpoint on the configured API host and the
			// banner's open value as its tag id.
			intent.putExtra("url", EnvConfig.apiHost+"/recommend/v2/detail");
			intent.putExtra("name",title);
			intent.putExtra("type", "album");
			// Appending an empty string turns a null openValue into the text "null", which still
			// fails to parse.
			intent.putExtra("tagId", Long.valueOf(openValue+""));
			adapter.context.startActivity(intent);
		} else if (StringUtils.equals(openType, "text")) {
			MobclickAgent.onEvent(adapter.context, adapter.eventName);
			Intent intent = new Intent(adapter.context, WebActivity.class);
			intent.putExtra("webUrl", openValue);
			intent.putExtra("type", openType);
			intent.putExtra("webType", openType);
			adapter.context.startActivity(intent);
		}
	}
	
}
