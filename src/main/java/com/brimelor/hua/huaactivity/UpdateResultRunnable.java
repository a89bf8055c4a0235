/*
 * Applies the profile update reply on the UI thread. After the loading dialog closes, success
 * finishes UserInfoChangActivity, and an unsuccessful status shows the same no-network toast used
 * for transport errors.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.LoadingDialog;

class UpdateResultRunnable implements Runnable {
    final UserInfoUpdateCallback owner;
    private final BaseApi api;

    UpdateResultRunnable(UserInfoUpdateCallback userInfoUpdateCallback, BaseApi baseApi) {
        owner = userInfoUpdateCallback;
        api = baseApi;
    }

    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        if (api.isSuccess()) {
            owner.activity.finish();
        } else {
            ToastHelper.nowifiToast(owner.activity);
        }
    }
}
