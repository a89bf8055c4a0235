/*
 * Applies the publish reply on the UI thread. The loading dialog is closed first. Success opens
 * MainActivity and finishes the sending screen with a right-to-left slide; failure keeps the
 * screen and shows a fixed toast.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.LoadingDialog;

class PublishResultRunnable implements Runnable {
    final SendImageTextCallback owner;
    private final BaseApi api;

    PublishResultRunnable(SendImageTextCallback sendImageTextCallback, BaseApi baseApi) {
        owner = sendImageTextCallback;
        api = baseApi;
    }

    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        if (api.isSuccess()) {
            Intent intent = new Intent();
            intent.setClass(owner.activity.getApplicationContext(), MainActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.finish();
            // Called after startActivity and finish so that it replaces the animations of this
            // transition.
            owner.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            return;
        }
        ToastHelper.showCenterToast("\u53d1\u5e03\u5931\u8d25", owner.activity);
    }
}
