/*
 * Pull-to-refresh on the template grid. Pulling down calls loadTemplates when the network is up,
 * or posts 40 otherwise. Pulling up calls getMore only while fewer rows are loaded than the server
 * total.
 */
package com.brimelor.hua.huaactivity;

import android.widget.GridView;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;

class SendComicRefreshListener implements OnRefreshListener2<GridView> {
    final SendComicActivity activity;

    SendComicRefreshListener(SendComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (NetworkUtils.isNetWork(this.activity)) {
            this.activity.loadTemplates();
        } else {
            this.activity.handler.sendEmptyMessage(40);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // With 20 rows loaded and a pendingIndex of 20, 8 is posted and no request is made; a null
        // or empty list also posts 8.
        if ((!CollectionUtils.isNotEmpty(this.activity.comicRows)) || (this.activity.comicRows.size() >= this.activity.pendingIndex)) {
            this.activity.handler.sendEmptyMessage(8);
        } else {
            this.activity.getMore();
        }
    }
}
