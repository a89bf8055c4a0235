/*
 * Handles the response to a like action on WorkDetailActivity. On success it fetches the current
 * like list for activity.did and passes the same list position on to LikeListResultCallback. An
 * error or an unsuccessful response posts message 12, which WorkDetailHandler shows as a
 * like-failure toast.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.net.request.HttpRequest;
import com.squareup.okhttp.Request;

class LikeListCallback2 extends ResponseCallback<BaseApi> {

    private final int position;
    final WorkDetailActivity activity;

    LikeListCallback2(WorkDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handler.sendEmptyMessage(12);
    }

    @Override
    public void onResponse(BaseApi response) {
        if (response.isSuccess()) {
            // The follow-up GET sends the current UserSession uid as a query parameter.
            new HttpRequest().url(EnvConfig.apiHost + "/like/v3/smallList/l1/" + activity.did).addParams("uid", UserSession.uid + "").get(new LikeListResultCallback(this, position));
        } else {
            activity.handler.sendEmptyMessage(12);
        }
    }

}
