/*
 * On click, jumps the WorkListActivity grid back to its first item. Nothing happens while works is
 * still null.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.GridView;

class ScrollToTopClickListener implements View.OnClickListener {

    final WorkListActivity activity;

    ScrollToTopClickListener(WorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.works != null) {
            activity.gridView.getRefreshableView().setSelection(0);
        }
    }

}
