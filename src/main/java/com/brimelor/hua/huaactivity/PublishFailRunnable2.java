/*
 * UI-thread step for SendImageTextCallback. It dismisses the shared LoadingDialog if it is
 * showing, then shows a fixed centered toast over the callback's activity.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.LoadingDialog;

class PublishFailRunnable2 implements Runnable {
    final SendImageTextCallback owner;

    PublishFailRunnable2(SendImageTextCallback sendImageTextCallback) {
        owner = sendImageTextCallback;
    }

    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        ToastHelper.showCenterToast("\u53d1\u5e03\u5931\u8d25", owner.activity);
    }
}
