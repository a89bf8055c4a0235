package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

/**
 * Parses the delete reply into the fragment's totalBean, then sends 9 on success and 10 on
 * failure or on a request error.
 */
class DeleteResponseHandler extends AsyncResponseHandler {

    DeleteResponseHandler(DeleteClickListener outer) {
        this.outer = outer;
    }

    final DeleteClickListener outer;

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        outer.outer.handler.sendEmptyMessage(10);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        // totalBean is assigned before the message is sent, so the handler can read it.
        outer.outer.totalBean = ApiReporter.parseObject(content, TotalBean.class,
                "http://ims.drawpad.example/user/paintings/del");

        if (outer.outer.totalBean.isSuccess()) {
            outer.outer.handler.sendEmptyMessage(9);
        } else {
            outer.outer.handler.sendEmptyMessage(10);
        }

    }
}
