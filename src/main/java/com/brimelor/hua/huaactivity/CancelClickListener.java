/*
 * Dialog button handler for WorkDetailActivity that only cancels the dialog it was clicked in and
 * leaves the activity untouched.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final WorkDetailActivity activity;

    CancelClickListener(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
