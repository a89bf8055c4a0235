/*
 * Closes WorkPreActivity with result code 1 and an Intent aimed at AddCommentPaintActivity.
 * WorkPreColorListener does the same with code 2, so the caller tells the two apart by the code.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final WorkPreActivity activity;

    ConfirmClickListener(WorkPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, AddCommentPaintActivity.class);
        activity.setResult(1, activity.intent);
        activity.finish();
    }
}
