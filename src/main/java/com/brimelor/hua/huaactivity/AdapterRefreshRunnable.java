/*
 * Refreshes the WorkListActivity adapter after a like count changes. WorkLikeCallback posts it to
 * the UI thread, and it does nothing while the adapter is still null.
 */
package com.brimelor.hua.huaactivity;

class AdapterRefreshRunnable implements Runnable {

    final WorkLikeCallback callback;

    AdapterRefreshRunnable(WorkLikeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.adapter != null) {
            callback.activity.adapter.notifyDataSetChanged();
        }
    }
}
