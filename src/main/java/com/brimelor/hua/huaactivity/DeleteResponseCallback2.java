/*
 * Turns the delete response into handler messages: 9 when the parsed TotalBean reports success,
 * and 10 for an unsuccessful bean or a failed request. WorkDetailHandler answers 9 by closing the
 * dialog and finishing with result 1, and answers 10 with a failure toast.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class DeleteResponseCallback2 extends AsyncResponseHandler {

    final DeleteConfirmListener3 listener;

    DeleteResponseCallback2(DeleteConfirmListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        listener.activity.handler.sendEmptyMessage(10);
    }

    @Override
    public void onSuccess(int i, String content) {
        // The parsed bean is stored on the activity as totalBean before any message is sent.
        listener.activity.totalBean = ApiReporter.parseObject(content,
                TotalBean.class, "http://ims.app.example/user/paintings/del");
        if (listener.activity.totalBean.isSuccess()) {
            listener.activity.handler.sendEmptyMessage(9);
        } else {
            listener.activity.handler.sendEmptyMessage(10);
        }
    }
}
