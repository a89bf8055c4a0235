/*
 * Maps SquareFragment's pull gestures. Pull-down sets refreshing and reloads the plaza data, which
 * then reloads themes. Pull-up loads the next theme page, or when offline posts 51 so the handler
 * ends the refresh without a request.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.NetworkUtils;

class SquareRefreshListener implements OnRefreshListener2 {
    final SquareFragment owner;

    SquareRefreshListener(SquareFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.owner.refreshing = true;
        this.owner.loadHotData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetworkUtils.isNetWork(this.owner.getActivity())) {
            this.owner.loadThemes();
        } else {
            this.owner.handler.sendEmptyMessage(51);
        }
    }
}
