/*
 * Turns messages from the version check and the APK download into UI changes, on the looper of the
 * thread that creates it. Codes 28 and 29 come from the version check. A newer server version
 * opens the update dialog; otherwise a status text is shown and the progress area is hidden one
 * second later. Codes 0, 1, 2 and -1 come from the download thread: they drive the progress dialog
 * and, on 2, start the install.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.AppState;

/**
 * Handler：处理下载的各种状态
 */
class VersionCheckHandler extends Handler {
    final VersionCheckActivity activity;

    VersionCheckHandler(VersionCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 下载进度更新
                // checkState is the bytes written and retryCount the total length, so 512000 of
                // 2048000 bytes gives 25; multiplying before dividing keeps integer division from
                // rounding every partial value to 0.
                activity.downloadDialog.setProgress(activity.checkState * 100 / activity.retryCount);
                break;
            case 2: // 下载完成
                activity.downloadDialog.setMessage("文件下载完成");
                activity.installApk(AppState.apkFilePath);
                break;
            case -1: // 下载出错
                String error = msg.getData().getString("error");
                activity.downloadDialog.setMessage(error);
                break;
            case 0: // 开始下载
                activity.downloadDialog.setMax(100);
                break;
            case 28: // 版本信息获取成功
                // The update dialog opens only when the server's version code is strictly greater
                // than AppState.retryCount; an equal or lower code counts as up to date.
                if (AppState.retryCount < activity.versionBean.getVersionCode()) {
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.upapkDailogShow(activity.versionBean.getUrl(), false);
                } else {
                    activity.updateInfoText.setText("当前是最新版本");
                    activity.updateHandler.postDelayed(new VersionCheckHideRunnable(this), 1000);
                }
                break;
            case 29: // 版本信息获取失败
                activity.updateInfoText.setText("版本信息获取失败");
                activity.updateHandler.postDelayed(new VersionCheckHideRunnable(this), 1000);
                break;
            default:
                break;
        }
    }
}
