/*
 * Dialog button listener whose click cancels the dialog it belongs to and leaves the detail screen
 * as it was.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

    final ProDetailTwoActivity activity;

    CancelDialogListener(ProDetailTwoActivity pro_detail_two_activity) {
        activity = pro_detail_two_activity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
