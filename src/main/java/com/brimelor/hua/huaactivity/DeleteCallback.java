/*
 * Passes the result of the delete request from DeleteConfirmListener to the detail screen's
 * handler. It sends 9 when the parsed TotalBean reports success, and 10 on an unsuccessful reply
 * or a network failure. ProDetailHandler closes the loading dialog in both cases.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class DeleteCallback extends AsyncResponseHandler {

    final DeleteConfirmListener owner;

    DeleteCallback(DeleteConfirmListener delete_confirm_listener) {
        super();
        owner = delete_confirm_listener;
    }

    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        owner.activity.handler.sendEmptyMessage(10);
    }

    public void onSuccess(int i, String s) {
        // The parsed reply is kept on the activity in totalBean and not only checked.
        owner.activity.totalBean = ApiReporter.parseObject(s, com.brimelor.hua.bean.TotalBean.class, "http://ims.sketchapp.example/user/paintings/del");
        if (owner.activity.totalBean.isSuccess()) {
        	owner.activity.handler.sendEmptyMessage(9);
        } else {
        	owner.activity.handler.sendEmptyMessage(10);
        }
    }
}
