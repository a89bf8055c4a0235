/*
 * Network callback for UserInfoChangActivity's profile update. It posts everything to the UI
 * thread, because both runnables touch dialogs and the activity: transport errors go to
 * UpdateFailRunnable and parsed replies to UpdateResultRunnable.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class UserInfoUpdateCallback extends ResponseCallback<BaseApi> {
    final UserInfoChangActivity activity;

    UserInfoUpdateCallback(UserInfoChangActivity userInfoChangActivity) {
        activity = userInfoChangActivity;
    }

    public void onError(Request request, Exception exception) {
        activity.runOnUiThread(new UpdateFailRunnable(this));
    }

    public void onResponse(BaseApi baseApi) {
        activity.runOnUiThread(new UpdateResultRunnable(this, baseApi));
    }
}
