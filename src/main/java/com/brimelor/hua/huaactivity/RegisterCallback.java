/*
 * Carries the reply to a RegisterActivity request onto its UI thread. A network error runs
 * RegisterNoWifiRunnable, and a parsed reply runs RegisterResultRunnable.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class RegisterCallback extends ResponseCallback<BaseApi> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.runOnUiThread(new RegisterNoWifiRunnable(this));
    }

    @Override
    public void onResponse(BaseApi api) {
        activity.runOnUiThread(new RegisterResultRunnable(this, api));
    }
}
