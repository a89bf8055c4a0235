/*
 * Keeps link navigation inside the app's WebView instead of handing links to an outside browser.
 */
package com.brimelor.hua.huaactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OpenUrlWebViewClient extends WebViewClient {

	final OpenUrlActivity activity;

	OpenUrlWebViewClient(OpenUrlActivity act) {
		activity = act;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads the clicked URL in the same view. Returning true tells WebView the navigation has
		// been handled.
		activity.webView.loadUrl(url);
		return true;
	}

}
