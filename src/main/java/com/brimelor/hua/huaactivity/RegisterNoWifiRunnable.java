/*
 * Shows the no-network toast for RegisterActivity when its request fails.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastHelper;

class RegisterNoWifiRunnable implements Runnable {
    final RegisterCallback parent;

    RegisterNoWifiRunnable(RegisterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastHelper.nowifiToast(parent.activity);
    }
}
