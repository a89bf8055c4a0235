/*
 * Reloads WebActivity's page when the user pulls to refresh. With a network, the WebView is shown
 * and the page is reposted with the stored parameters as the POST body. Without one, the
 * pull-refresh container is hidden and the no-network image is shown.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.webkit.WebView;

import com.brimelor.hua.R;
import com.brimelor.hua.pull.OnRefreshListener;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.NetworkUtils;

import org.apache.http.util.EncodingUtils;

class WebPullRefreshListener implements OnRefreshListener<WebView> {
    final WebActivity activity;

    WebPullRefreshListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        if (NetworkUtils.isNetWork(activity)) {
            activity.webView.setVisibility(View.VISIBLE);
            activity.webView.postUrl(activity.webUrl,
                    EncodingUtils.getBytes(activity.postParams, "base64"));
        } else {
            activity.pullRefreshWebView.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorImage.setImageResource(R.drawable.no_network_available);
        }
        // The refresh animation is ended in both branches; postUrl only starts the load and does
        // not wait for it.
        if (activity.pullRefreshWebView.isRefreshing()) {
            activity.pullRefreshWebView.onRefreshComplete();
        }
    }
}
