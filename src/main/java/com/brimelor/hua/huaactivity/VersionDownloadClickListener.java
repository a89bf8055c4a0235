/*
 * Confirm button of the update dialog. It dismisses that dialog, opens the download progress
 * dialog and then starts downloading the APK from the URL it was given.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

// 下载确认监听器
class VersionDownloadClickListener implements DialogInterface.OnClickListener {
    final VersionCheckActivity activity;
    private final String apkUrl;

    VersionDownloadClickListener(VersionCheckActivity activity, String apkUrl) {
        this.activity = activity;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.downapkDialogShow();
        activity.downloadApk(apkUrl);
    }
}
