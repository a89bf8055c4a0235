/*
 * Connects the pull-to-refresh gesture on the list to the activity's getLike, so each pull calls
 * it once.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ListView;

import com.brimelor.hua.pull.OnRefreshListener;
import com.brimelor.hua.pull.PullToRefreshBase;

class IntersetRefreshListener implements OnRefreshListener<ListView> {
    final IntersetActivity activity;

    IntersetRefreshListener(final IntersetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.getLike();
    }
}
