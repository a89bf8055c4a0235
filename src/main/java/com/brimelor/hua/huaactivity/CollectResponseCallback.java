/*
 * Handles the server reply to a collect request from WebActivity. The body is parsed into a
 * FansBean and stored on activity.api. messageHandler then receives 28 when that bean reports
 * success, and 29 when it does not or when the request itself fails.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.json.bean.newdata.FansBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

// 收藏响应回调
class CollectResponseCallback extends AsyncResponseHandler {
    final WebActivity activity;

    CollectResponseCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.messageHandler.sendEmptyMessage(29);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        activity.api = ApiReporter.parseObject(content, FansBean.class, "http://api.app.example/collect");
        if (activity.api.isSuccess()) {
            activity.messageHandler.sendEmptyMessage(28);
        } else {
            activity.messageHandler.sendEmptyMessage(29);
        }
    }
}
