/*
 * Main-thread handler for the interest screen that maps message codes onto the pull-to-refresh
 * list. Codes 0, 29 and 31 only end a running refresh, and 13 redraws from users without touching
 * the refresh. Code 28 ends the refresh, sets the title, creates the adapter once and attaches it;
 * 30 ends the refresh and redraws; other codes are ignored.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;

import com.brimelor.hua.R;
import com.brimelor.hua.huaadapter.InterestAdapter;

class IntersetHandler extends Handler {
    final IntersetActivity activity;

    IntersetHandler(final IntersetActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The isRefreshing guard means a code that arrives with no pull in progress leaves
                // the list alone.
                if (this.activity.listView.isRefreshing()) {
                    this.activity.listView.onRefreshComplete();
                }
                break;
            case 13:
                // If no load has created the adapter yet, there is nothing to redraw.
                if (this.activity.adapter != null) {
                    this.activity.adapter.setList(this.activity.users);
                    this.activity.adapter.notifyDataSetChanged();
                }
                break;
            case 29:
                if (this.activity.listView.isRefreshing()) {
                    this.activity.listView.onRefreshComplete();
                }
                break;
            case 28:
                if (this.activity.listView.isRefreshing()) {
                    this.activity.listView.onRefreshComplete();
                }
                this.activity.titleView.setText(this.activity.getResources().getString(R.string.user_interest_title));
                if (this.activity.adapter == null) {
                    // The adapter is built once, but setList is still called because each
                    // successful load replaces users with a new list.
                    this.activity.adapter = new InterestAdapter(this.activity, this.activity.users);
                }
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.adapter.setList(this.activity.users);
                this.activity.adapter.notifyDataSetChanged();
                break;
            case 30:
                if (this.activity.listView.isRefreshing()) {
                    this.activity.listView.onRefreshComplete();
                }
                if (this.activity.adapter != null) {
                    this.activity.adapter.setList(this.activity.users);
                    this.activity.adapter.notifyDataSetChanged();
                }
                break;
            case 31:
                if (this.activity.listView.isRefreshing()) {
                    this.activity.listView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }
}
