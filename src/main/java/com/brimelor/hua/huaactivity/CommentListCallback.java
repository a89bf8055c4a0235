/*
 * Parses one page of comments for ProDetailTwoActivity from the raw response. It adds them to the
 * activity's comments and userInfoMap, then reports the outcome to the handler as a message code.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.CommentBigBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;
import com.brimelor.hua.util.CollectionUtils;

class CommentListCallback extends AsyncResponseHandler {
    final ProDetailTwoActivity activity;

    CommentListCallback(ProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // 29 is posted both for a transport failure and for a reply that reports failure, so the
        // handler cannot tell the two apart.
        activity.handler.sendEmptyMessage(29);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        CommentBigBean commentBigBean = ApiReporter.parseObject(content, CommentBigBean.class, "http://api.drawing-app.example/comment/v2/big/");
        if (commentBigBean.isSuccess()) {
            // pageIndex receives the server's total comment count. DeleteCommentResultRunnable
            // later lowers it when a comment is deleted.
            activity.pageIndex = (commentBigBean.getTotal());
            // An empty page posts 8, and a non-success response posts 29. Rows are appended, so a
            // reload must clear the list first.
            if (CollectionUtils.isNotEmpty(commentBigBean.getRows())) {
                activity.comments.addAll(commentBigBean.getRows());
                // userInfoMap is keyed by uid and merged, so a later page overwrites an earlier
                // entry for the same user. ProDetailCommentClickListener reads reply nicknames
                // from it.
                activity.userInfoMap.putAll(commentBigBean.getUserMap());
                activity.handler.sendEmptyMessage(28);
            } else {
                activity.handler.sendEmptyMessage(8);
            }
        } else {
            activity.handler.sendEmptyMessage(29);
        }
    }
}
