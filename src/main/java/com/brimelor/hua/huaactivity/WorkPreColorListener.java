/*
 * ColorProvider for WorkPreActivity whose getColor closes the activity with result code 2 and an
 * Intent aimed at AddCommentPaintActivity. ConfirmClickListener uses code 1 for the same Intent.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;

import com.brimelor.hua.canves.ColorProvider;

class WorkPreColorListener implements ColorProvider {

    final WorkPreActivity activity;

    WorkPreColorListener(WorkPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getColor() {
        activity.intent = new Intent(activity, AddCommentPaintActivity.class);
        activity.setResult(2, activity.intent);
        activity.finish();
    }

}
