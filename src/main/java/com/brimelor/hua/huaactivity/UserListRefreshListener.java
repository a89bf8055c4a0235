/*
 * Drives paging for UserListActivity's pull-to-refresh list. Pulling down resets version to 0 and
 * reloads from the start. Pulling up requests the page after the current version.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ListView;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.NetworkUtils;

// 下拉刷新监听器
class UserListRefreshListener implements OnRefreshListener2<ListView> {
    final UserListActivity activity;

    UserListRefreshListener(final UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network no request is made; message 29 lets the handler end the refresh
        // animation and show the failure state.
        if (NetworkUtils.isNetWork(activity)) {
            activity.version = 0;
            activity.requestUsers();
        } else {
            activity.handler.sendEmptyMessage(29);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestUsers();
    }
}
