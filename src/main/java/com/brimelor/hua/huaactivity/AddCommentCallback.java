/*
 * Relays the result of a comment-publishing request onto the activity's UI thread. A network error
 * posts a PublishFailRunnable, and a parsed BaseApi response goes to a PublishFinishRunnable
 * together with this callback.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class AddCommentCallback extends ResponseCallback<BaseApi> {
    final AddCommentPaintActivity activity;

    AddCommentCallback(final AddCommentPaintActivity activity) {
        this.activity = activity;
    }

    public void onError(Request request, Exception e) {
        this.activity.runOnUiThread(new PublishFailRunnable(this));
    }

    public void onResponse(BaseApi response) {
        this.activity.runOnUiThread(new PublishFinishRunnable(this, response));
    }
}
