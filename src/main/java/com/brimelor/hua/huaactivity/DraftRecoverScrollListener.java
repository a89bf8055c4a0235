/*
 * Fetches the next page when the grid comes to rest on its last item.
 */
package com.brimelor.hua.huaactivity;

import android.widget.AbsListView;

class DraftRecoverScrollListener implements AbsListView.OnScrollListener {
    final DraftRecoverActivity activity;

    DraftRecoverScrollListener(final DraftRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state 0 is idle. More than 9 items are required, so a short first page never
        // triggers paging, and the activity's firstLoad flag must be set.
        if (scrollState == 0 && view.getCount() > 9 && view.getLastVisiblePosition() == view.getCount() - 1 && this.activity.firstLoad) {
            this.activity.fetchList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
