/*
 * Turns pull gestures on the hot-user list into loads. Pull-down clears moduleList before
 * loadData, so the next rows replace the old ones. Pull-up calls loadData without clearing, so
 * rows are appended.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ListView;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.NetworkUtils;

class BigUserRefreshListener implements OnRefreshListener2<ListView> {

    final BigUserActivity activity;

    BigUserRefreshListener(BigUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtils.isNetWork(activity)) {
            activity.moduleList.clear();
            activity.loadData();
        } else {
            // Without a network connection no request is made, and message 29 is posted to the
            // activity's handler instead.
            activity.handler.sendEmptyMessage(29);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtils.isNetWork(activity)) {
            activity.loadData();
        } else {
            activity.handler.sendEmptyMessage(29);
        }
    }

}
