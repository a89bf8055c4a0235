/*
 * Button listener for a version-check dialog that only dismisses it; no cancel listener runs and
 * the activity is left untouched.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

// 版本检测对话框取消监听器
class DialogDismissListener implements DialogInterface.OnClickListener {
    final VersionCheckActivity activity;

    DialogDismissListener(VersionCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
