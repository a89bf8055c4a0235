/*
 * Dialog button handler for the draft-recover screen that only cancels the dialog it belongs to;
 * the stored activity is never read here.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final DraftRecoverActivity activity;

    DialogCancelListener(final DraftRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
