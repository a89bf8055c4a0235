/*
 * WebViewClient for WebActivity. When a load error is reported it shows the no-network image over
 * the page. After each page finishes it loads six of the activity's script strings into it. Unlike
 * WebUrlOverrideClient, it leaves navigation to the WebView and does not load headScript or
 * collectInScript.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimelor.hua.R;

// WebView页面客户端
class WebViewPageClient extends WebViewClient {
    final WebActivity activity;

    WebViewPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.errorImage.setImageResource(R.drawable.no_network_available);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.loadUrl(activity.bdidScript);
        view.loadUrl(activity.bftypeScript);
        view.loadUrl(activity.busernameScript);
        view.loadUrl(activity.blevelScript);
        view.loadUrl(activity.bcontentScript);
        view.loadUrl(activity.bimgScript);
        super.onPageFinished(view, url);
    }
}
