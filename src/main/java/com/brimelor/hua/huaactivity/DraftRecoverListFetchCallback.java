/*
 * Handles one page of the recoverable-painting list. Rows from a successful reply are appended to
 * the activity's recoverRows and code 3 is posted, an empty page posts 8, and a failure flag or a
 * transport error posts 4.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.RecoverBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;
import com.brimelor.hua.util.CollectionUtils;

class DraftRecoverListFetchCallback extends AsyncResponseHandler {
    final DraftRecoverActivity activity;

    DraftRecoverListFetchCallback(final DraftRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        this.activity.handler.sendEmptyMessage(4);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        RecoverBean recoverBean = ApiReporter.parseObject(content, RecoverBean.class, "http://ims.sketchapp.example/yun/paintings/list");
        if (recoverBean.isSuccess()) {
            if (CollectionUtils.isNotEmpty(recoverBean.getRows())) {
                // Rows are appended rather than replaced, so scroll-triggered fetches build one
                // growing list that the adapter already holds.
                this.activity.recoverRows.addAll(recoverBean.getRows());
                this.activity.handler.sendEmptyMessage(3);
                return;
            }
            this.activity.handler.sendEmptyMessage(8);
            return;
        }
        this.activity.handler.sendEmptyMessage(4);
    }
}
