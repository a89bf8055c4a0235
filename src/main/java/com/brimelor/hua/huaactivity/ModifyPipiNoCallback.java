/*
 * Network callback for the number change in SetPipiNOActivity. Both outcomes go to the UI thread,
 * because the runnables touch dialogs and views: errors go to ModifyFailRunnable and parsed
 * replies to ModifyResultRunnable.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class ModifyPipiNoCallback extends ResponseCallback<BaseApi> {
    final SetPipiNOActivity activity;

    ModifyPipiNoCallback(SetPipiNOActivity setPipiNOActivity) {
        activity = setPipiNOActivity;
    }

    public void onError(Request request, Exception exception) {
        activity.runOnUiThread(new ModifyFailRunnable(this));
    }

    public void onResponse(BaseApi baseApi) {
        activity.runOnUiThread(new ModifyResultRunnable(this, baseApi));
    }
}
