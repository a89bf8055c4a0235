/*
 * Turns the reply to a delete request into a message for WebActivity's refreshHandler: 9 when the
 * parsed TotalBean reports success, and 10 when it does not or the request fails.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

/**
 * 删除请求响应处理
 */
class DeleteResponseCallback extends AsyncResponseHandler {
    /**
     * The activity is reached through the confirm listener that created this callback.
     */
    final DeleteConfirmListener2 parent;

    DeleteResponseCallback(DeleteConfirmListener2 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        parent.activity.refreshHandler.sendEmptyMessage(10);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        parent.activity.totalBean = ApiReporter.parseObject(content, TotalBean.class,
                "http://ims.app.example/user/paintings/del");
        if (parent.activity.totalBean.isSuccess()) {
            parent.activity.refreshHandler.sendEmptyMessage(9);
        } else {
            parent.activity.refreshHandler.sendEmptyMessage(10);
        }
    }
}
