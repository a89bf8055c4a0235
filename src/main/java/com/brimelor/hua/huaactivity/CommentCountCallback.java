/*
 * Reads a work's comment count from the small-list response and hands it to CommentCountUpdater on
 * the UI thread. A failed request or an unsuccessful bean leaves the count text unchanged.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.SmallBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class CommentCountCallback extends AsyncResponseHandler {

    final WorkDetailActivity activity;

    CommentCountCallback(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {}

    @Override
    public void onSuccess(String content) {
        SmallBean bean = ApiReporter.parseObject(content,
                SmallBean.class, "http://api.app.example/like/v3/smallList/");
        if (bean.isSuccess()) {
            int count = bean.getComments();
            // countText is a view, so the update goes through runOnUiThread instead of being set
            // from this callback.
            activity.runOnUiThread(new CommentCountUpdater(this, count));
        }
    }
}
