/*
 * UI-thread error step for ModifyPipiNoCallback. It dismisses the shared LoadingDialog if it is
 * showing, then shows a fixed centered toast over SetPipiNOActivity.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.LoadingDialog;

class ModifyFailRunnable implements Runnable {
    final ModifyPipiNoCallback owner;

    ModifyFailRunnable(ModifyPipiNoCallback modifyPipiNoCallback) {
        owner = modifyPipiNoCallback;
    }

    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        ToastHelper.showCenterToast("\u4fee\u6539\u5931\u8d25", owner.activity);
    }
}
