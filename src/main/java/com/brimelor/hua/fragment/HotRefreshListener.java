/*
 * Connects HotFragment's pull gestures to its loads: pulling down marks the fragment as
 * pull-refreshing and reloads the hot data, and pulling up fetches the next page of tag works when
 * online.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.NetworkUtils;

class HotRefreshListener implements OnRefreshListener2 {

    HotRefreshListener(HotFragment outer) {
        this.outer = outer;
    }

    final HotFragment outer;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // Set before the load so that a failure is reported by toast rather than by the error
        // layout.
        outer.pullRefreshing = true;
        outer.loadHotData();// 加载热门数据

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        if (NetworkUtils.isNetWork(outer.getActivity())) {

            outer.getWork();// 数据

        } else {
            outer.handler.sendEmptyMessage(51);
        }
    }
}
