/*
 * Main-thread dispatcher for ThemeDetailActivity's theme load results. Message 28 fills the header
 * from channel (banners, description, work count, column tabs) and shows the scroll view. Message
 * 29 closes the loading dialog and either toasts or swaps in the error layout. Every message first
 * ends a running pull refresh.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

class ThemeDetailHandler extends Handler {
    final ThemeDetailActivity activity;

    ThemeDetailHandler(ThemeDetailActivity themeDetailActivity, Looper looper) {
        super(looper);
        activity = themeDetailActivity;
    }

    public void handleMessage(Message message) {
        // Any result stops the pull indicator, whichever message arrives.
        if (activity.pullRefreshScroll.isRefreshing()) {
            activity.pullRefreshScroll.onRefreshComplete();
        }
        switch (message.what) {
            // The check above has already ended any refresh, so this case does nothing more.
            case 0:
                if (activity.pullRefreshScroll.isRefreshing()) {
                    activity.pullRefreshScroll.onRefreshComplete();
                    return;
                }
                return;
            case 28:
                activity.pullRefreshScroll.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                // The banner row is shown only when the theme has banners; otherwise an existing
                // adapter is refreshed and the row is hidden.
                if (CollectionUtils.isNotEmpty(activity.channel.getBannerList())) {
                    activity.setBanners(activity.channel.getBannerList());
                    activity.bannerContainer.setVisibility(View.VISIBLE);
                } else {
                    if (!(activity.bannerAdapter == null)) {
                        activity.bannerAdapter.notifyDataSetChanged();
                    }
                    activity.bannerContainer.setVisibility(View.GONE);
                }
                activity.subtitle = activity.channel.getDescr();
                activity.descText.setText(activity.channel.getDescr());
                // Line count is valid only after layout, so the count is posted to descText
                // instead of being read here.
                activity.descText.post(new BannerLineCountRunnable(this));
                // The end ellipsis marks text cut by MaxLinesRunnable's five-line cap.
                activity.descText.setEllipsize(TextUtils.TruncateAt.END);
                // For example, 12 works give "共12幅作品".
                activity.nameText.setText("共" + activity.channel.getWorks() + "幅作品");
                activity.setupTabs(activity.channel.getCols());
                return;
            case 29:
                if (LoadingDialog.isShowing())
                    LoadingDialog.dismiss();
                // With hasHeader set, as after a pull-down, the content stays and only
                // ToastHelper's no-network toast appears. Otherwise the content is replaced by the
                // empty layout with the failure image.
                if (activity.hasHeader) {
                    ToastHelper.nowifiToast(activity);
                    return;
                }
                activity.pullRefreshScroll.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyImage.setImageResource(R.drawable.scuessfail);
                return;
            default:
                return;
        }
    }
}
