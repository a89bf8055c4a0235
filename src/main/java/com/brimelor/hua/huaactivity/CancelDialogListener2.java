/*
 * Dialog button handler for ProDetailTwoActivity that just cancels the dialog it was clicked in,
 * so nothing else happens.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final ProDetailTwoActivity activity;

    CancelDialogListener2(ProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
