/*
 * Handles WebView chrome events for WebActivity: full-screen video, the default poster and loading
 * view, and the page title. onShowCustomView forces landscape, hides the WebView and moves the
 * player view into customViewContainer. onHideCustomView forces portrait, removes that view,
 * releases it through its callback and shows the WebView again. The activity's customView field
 * marks full-screen mode and is non-null only between a show and its matching hide.
 */
package com.brimelor.hua.huaactivity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brimelor.hua.R;

public class WebVideoChromeClient extends WebChromeClient {
    private Bitmap defaultPoster;
    private View loadingView;
    final WebActivity activity;

    public WebVideoChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The poster bitmap and, below, the loading view are built on first request and the same
        // instance is returned afterwards.
        if (defaultPoster == null) {
            defaultPoster = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.poster_default);
        }
        return defaultPoster;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(activity).inflate(
                    R.layout.video_loading_progress, null);
        }
        return loadingView;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        activity.isPortrait.booleanValue();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.webView.setVisibility(View.GONE);
        // 如果一个视图已经存在，那么立刻终止
        if (activity.customView != null) {
            // When a custom view is already shown, the new one is released at once through its own
            // callback and the existing one stays.
            callback.onCustomViewHidden();
            return;
        }
        activity.customViewContainer.addView(view);
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.customViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        // With no active custom view there is nothing to restore, so the call returns before
        // changing orientation or views.
        if (activity.customView == null) {// 不是全屏播放状态
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.customView.setVisibility(View.GONE);
        activity.customViewContainer.removeView(activity.customView);
        activity.customView = null;
        activity.customViewContainer.setVisibility(View.GONE);
        activity.customViewCallback.onCustomViewHidden();
        activity.webView.setVisibility(View.VISIBLE);
    }

    // 设置网页的标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is kept as shareLink as well, and WebUrlOverrideClient passes it to the share
        // dialog.
        activity.shareLink = title;
        activity.titleText.setText(title);
    }
}
