/*
 * Hides the version-check progress area; VersionCheckHandler posts it with a one-second delay
 * after showing a status text.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

// 版本检测隐藏任务
class VersionCheckHideRunnable implements Runnable {
    final VersionCheckHandler handler;

    VersionCheckHideRunnable(VersionCheckHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.progressLayout.setVisibility(View.GONE);
    }
}
