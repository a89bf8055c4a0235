/*
 * Passes the result of a SendImageTextActivity publish request to its UI thread. A network error
 * runs PublishFailRunnable2, and any parsed reply runs PublishResultRunnable.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class SendImageTextCallback extends ResponseCallback<BaseApi> {
    final SendImageTextActivity activity;

    SendImageTextCallback(SendImageTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.activity.runOnUiThread(new PublishFailRunnable2(this));
    }

    @Override
    public void onResponse(BaseApi api) {
        this.activity.runOnUiThread(new PublishResultRunnable(this, api));
    }
}
