/*
 * Pull-to-refresh handler for ThemeDetailActivity. Pulling down reloads the theme info when a
 * network is available and sends message 29 otherwise. Pulling up requests works for the current
 * channel and sort.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.work.tag.WorkListData;

class ThemeRefreshListener implements OnRefreshListener2 {
    final ThemeDetailActivity activity;

    ThemeRefreshListener(ThemeDetailActivity themeDetailActivity) {
        activity = themeDetailActivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        if (NetworkUtils.isNetWork(activity)) {
            // Set so that a failure keeps the current content and only toasts.
            activity.hasHeader = true;
            activity.requestThemeInfo();
            return;
        }
        activity.mainHandler.sendEmptyMessage(29);
    }

    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Passes 0 when nothing is cached, else the getVer of the last cached work; for example, a
        // list ending at ver 5120 passes 5120.
        long j = 0;
        // Cleared so that a 29 message during this load replaces the content instead of only
        // toasting.
        activity.hasHeader = false;
        if (activity.workCache.get(activity.channelKey + "_" + activity.sortType) != null) {
            j = activity.workCache.get(activity.channelKey + "_" + activity.sortType).get(activity.workCache.get(activity.channelKey + "_" + activity.sortType).size() - 1).getVer();
        }
        WorkListData.getWork(activity.sortType, activity.channelKey, activity.themeId, j);
    }
}
