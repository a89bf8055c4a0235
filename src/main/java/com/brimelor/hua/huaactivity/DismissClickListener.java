/*
 * Dialog button handler for SettingActivity that only dismisses the dialog; the held activity is
 * never used.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    DismissClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
