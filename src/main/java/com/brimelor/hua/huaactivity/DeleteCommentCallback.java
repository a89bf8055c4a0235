/*
 * Takes the answer to a comment-delete request onto the UI thread. Network failures run
 * DeleteFailedRunnable. Parsed replies run DeleteCommentResultRunnable with the list position
 * captured when the dialog was confirmed.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ApiUrls;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class DeleteCommentCallback extends AsyncResponseHandler {
    final DeleteCommentDialogListener owner;
    /**
     * Index into the activity's comments list, carried through so a successful result can remove
     * that row.
     */
    private final int position;

    DeleteCommentCallback(DeleteCommentDialogListener lisener, int commentPosition) {
        this.owner = lisener;
        position = commentPosition;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        this.owner.activity.runOnUiThread(new DeleteFailedRunnable(this));
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        BaseApi api = ApiReporter.parseObject(content, BaseApi.class, ApiUrls.commentDeleteUrl);
        this.owner.activity.runOnUiThread(new DeleteCommentResultRunnable(this, api, position));

    }
}
