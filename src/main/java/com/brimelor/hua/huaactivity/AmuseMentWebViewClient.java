/*
 * Keeps every navigation inside the AmuseMentActivity WebView, and after each page finishes
 * loading it runs seven script URLs held as fields on the activity.
 */
package com.brimelor.hua.huaactivity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AmuseMentWebViewClient extends WebViewClient {

    final AmuseMentActivity activity;

    AmuseMentWebViewClient(AmuseMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The scripts load in this fixed order before super.onPageFinished. Each string is read
        // from the activity at the moment the page finishes.
        view.loadUrl(activity.htmlSourceScript);
        view.loadUrl(activity.shareTitleScript);
        view.loadUrl(activity.shareContentScript);
        view.loadUrl(activity.shareImgScript);
        view.loadUrl(activity.shareRetUrlScript);
        view.loadUrl(activity.shareUrlScript);
        view.loadUrl(activity.shareSinaScript);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true makes every link open in this same WebView.
        view.loadUrl(url);
        return true;
    }

}
