/*
 * Turns grid pulls into getWork calls. Pull-down always asks with ver 0, and pull-up asks with the
 * ver of the last work shown.
 */
package com.brimelor.hua.huaactivity;

import android.widget.GridView;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.CollectionUtils;

class WorkListRefreshListener implements OnRefreshListener2<GridView> {

    final WorkListActivity activity;

    WorkListRefreshListener(WorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.getWork(activity.workUrl, 0, activity.tagId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // With no works yet, ver stays 0, so a pull-up makes the same call as a pull-down. For
        // example, a last work with ver 1500 passes 1500.
        long ver = 0;
        if (CollectionUtils.isNotEmpty(activity.works))
            ver = activity.works.get(activity.works.size() - 1).getVer();
        activity.getWork(activity.workUrl, ver, activity.tagId);
    }

}
