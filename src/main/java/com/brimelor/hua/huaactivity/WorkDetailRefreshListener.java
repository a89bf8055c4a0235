/*
 * Routes pull gestures on WorkDetailActivity to the comment fragment that matches sortType, either
 * "hot" or "latest". Pull-down needs a network connection and clears that fragment's comments
 * before getCommentData, so the list is reloaded. Pull-up fetches without clearing and without
 * checking the network. When no request can be made, message 0 is posted so the handler stops the
 * pull-to-refresh.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.NetworkUtils;

/**
 * 下拉刷新，上拉刷新二合一
 */
class WorkDetailRefreshListener implements
        OnRefreshListener2 {

    final WorkDetailActivity activity;

    WorkDetailRefreshListener(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase base) {
        // Any other value of sortType sends no message.
        if (activity.sortType.equals("hot")) {
            if(NetworkUtils.isNetWork(activity) && activity.hotFragment != null) {
                activity.hotFragment.comments.clear();
                activity.hotFragment.getCommentData();
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        } else if (activity.sortType.equals("latest")) {
            if(NetworkUtils.isNetWork(activity) && activity.latestFragment != null) {
                activity.latestFragment.comments.clear();
                activity.latestFragment.getCommentData();
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase base) {
        // sortType must not be null here either, since equals is called on it.
        if (activity.sortType.equals("hot")) {
            if(activity.hotFragment != null) {
                activity.hotFragment.getCommentData();
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        } else if (activity.sortType.equals("latest")) {
            if(activity.latestFragment != null) {
                activity.latestFragment.getCommentData();
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        }
    }

}
