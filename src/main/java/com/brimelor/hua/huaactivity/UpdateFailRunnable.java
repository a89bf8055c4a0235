/*
 * UI-thread error step for UserInfoUpdateCallback. It closes the shared LoadingDialog if it is
 * showing and shows ToastHelper's no-network toast over UserInfoChangActivity.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.LoadingDialog;

class UpdateFailRunnable implements Runnable {
    final UserInfoUpdateCallback owner;

    UpdateFailRunnable(UserInfoUpdateCallback userInfoUpdateCallback) {
        owner = userInfoUpdateCallback;
    }

    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        ToastHelper.nowifiToast(owner.activity);
    }
}
