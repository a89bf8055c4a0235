/*
 * Routes the result of a comment-picture request back to AddCommentPicActivity on its UI thread. A
 * failure runs ImageTextSendFailRunnable. Any parsed response, successful or not, goes to
 * PublishResultRunnable2 to judge.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class AddCommentPicCallback extends ResponseCallback<BaseApi> {
    final AddCommentPicActivity activity;

    AddCommentPicCallback(AddCommentPicActivity addCommentPicActivity) {
        activity = addCommentPicActivity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.runOnUiThread(new ImageTextSendFailRunnable(this));
    }

    @Override
    public void onResponse(BaseApi response) {
        activity.runOnUiThread(new PublishResultRunnable2(this, response));
    }
}
