package com.brimelor.hua.huaactivity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.apache.commons.lang3.StringUtils;

/**
 * Chrome client for AmuseMentActivity: a page opened without a name shows its own title.
 */
class WebChromeHandler extends WebChromeClient {

	final AmuseMentActivity activity;

	WebChromeHandler(AmuseMentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (StringUtils.isBlank(activity.title)) {
			activity.titleView.setText(title);
		}
	}
}
