/*
 * Pull-to-refresh for ProDetailTwoActivity's comments. Pulling down clears the list and calls
 * loadComments when the network is up, or posts 0 otherwise. Pulling up calls loadComments without
 * clearing, so new rows are appended.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ScrollView;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;

class ProDetailRefreshListener implements OnRefreshListener2<ScrollView> {
    final ProDetailTwoActivity activity;

    ProDetailRefreshListener(ProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (NetworkUtils.isNetWork(activity)) {
            if (CollectionUtils.isNotEmpty(activity.comments)) {
                activity.comments.clear();
            }
            activity.loadComments();
        } else {
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-up makes no network check; a failed load comes back through CommentListCallback as
        // 29.
        activity.loadComments();
    }
}
