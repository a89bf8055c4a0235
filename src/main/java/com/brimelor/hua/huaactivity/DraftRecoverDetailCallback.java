/*
 * Handles the detail reply for one recoverable painting. The parsed bean is stored in the
 * activity's detail field and its message in localDir; the save task and the message handler both
 * read these later.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.RecoverDetailBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;
import com.brimelor.hua.util.CollectionUtils;

class DraftRecoverDetailCallback extends AsyncResponseHandler {
    final DraftRecoverActivity activity;

    DraftRecoverDetailCallback(final DraftRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        this.activity.detail = ApiReporter.parseObject(content, RecoverDetailBean.class, "http://ims.sketchapp.example/yun/paintings/detail");
        this.activity.localDir = this.activity.detail.getMsg();
        // Only a successful reply that lists at least one file goes on to downloadFloors. A
        // failure flag, an empty file list or a transport failure all post code 29 instead.
        if (this.activity.detail.isSuccess()) {
            if (CollectionUtils.isNotEmpty(this.activity.detail.getFile())) {
                this.activity.downloadFloors();
                return;
            } else {
                this.activity.handler.sendEmptyMessage(29);
                return;
            }
        }
        this.activity.handler.sendEmptyMessage(29);
    }

    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        this.activity.handler.sendEmptyMessage(29);
    }
}
