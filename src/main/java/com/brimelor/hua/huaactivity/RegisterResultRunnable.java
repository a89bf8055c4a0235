/*
 * Shows the server's message as a centred toast when a RegisterActivity reply is not a success; a
 * successful reply does nothing here.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ToastHelper;

class RegisterResultRunnable implements Runnable {
    final RegisterCallback parent;
    private final BaseApi api;

    RegisterResultRunnable(RegisterCallback parent, BaseApi api) {
        this.parent = parent;
        this.api = api;
    }

    @Override
    public void run() {
        if (!api.isSuccess()) {
            ToastHelper.showCenterToast(api.getMsg(), parent.activity);
        }
    }
}
