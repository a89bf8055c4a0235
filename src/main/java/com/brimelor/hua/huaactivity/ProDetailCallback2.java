package com.brimelor.hua.huaactivity;

import com.brimelor.hua.json.bean.user.ProDetailBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class ProDetailCallback2 extends ResponseCallback<ProDetailBean> {

    final WorkDetailActivity activity;

    ProDetailCallback2(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handler.sendEmptyMessage(29);
    }

    /**
     * The response is stored on the activity before posting, because the handler reads detail from
     * there. An unsuccessful response posts the failure message.
     */
    @Override
    public void onResponse(ProDetailBean response) {
        activity.detail = response;
        if (activity.detail.isSuccess()) {
            if (activity.detail.getDynamic() != null) {
                activity.handler.sendEmptyMessage(28);
            } else {
                activity.handler.sendEmptyMessage(29);
            }
        } else {
            activity.handler.sendEmptyMessage(29);
        }
    }
}
