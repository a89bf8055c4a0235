/*
 * Loads the detail of one dynamic for ProDetailTwoActivity. The raw response is parsed into
 * activity.detail, and 3 is posted only when it carries a dynamic, so the handler can render it.
 * Every other outcome posts 26.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.json.bean.user.ProDetailBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class ProDetailCallback extends AsyncResponseHandler {
    final ProDetailTwoActivity activity;

    ProDetailCallback(ProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.handler.sendEmptyMessage(26);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // detail is assigned before the checks, so even a failed reply replaces the previous
        // value. ProDetailCommentLongClickListener later reads its dynamic's uid.
        activity.detail = ApiReporter.parseObject(content, ProDetailBean.class, "http://api.drawing-app.example/dynamic/l1/detail/");
        // A response reporting failure or a missing dynamic posts 26, the
        // same code as onFailure.
        if (activity.detail.isSuccess()) {
            if (activity.detail.getDynamic() != null) {
                activity.handler.sendEmptyMessage(3);
            } else {
                activity.handler.sendEmptyMessage(26);
            }
        } else {
            activity.handler.sendEmptyMessage(26);
        }
    }
}
