/*
 * UI-thread step for AddCommentPicCallback. It dismisses the shared LoadingDialog if it is
 * showing, then shows the centered "发布失败" toast over the callback's activity.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.LoadingDialog;

class ImageTextSendFailRunnable implements Runnable {
    final AddCommentPicCallback owner;

    ImageTextSendFailRunnable(AddCommentPicCallback addCommentPicCallback) {
        owner = addCommentPicCallback;
    }

    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        ToastHelper.showCenterToast("发布失败", owner.activity);
    }
}
