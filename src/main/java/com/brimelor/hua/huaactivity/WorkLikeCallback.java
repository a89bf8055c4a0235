/*
 * Updates one work in WorkListActivity.works with the like state, like count and comment count
 * from a successful response. It then posts AdapterRefreshRunnable so the grid redraws on the UI
 * thread. Errors and unsuccessful responses change nothing.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.SmallBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class WorkLikeCallback extends ResponseCallback<SmallBean> {

    private final int position;
    final WorkListActivity activity;

    WorkLikeCallback(WorkListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(Request request, Exception e) {}

    @Override
    public void onResponse(SmallBean response) {
        if (response.isSuccess()) {
            // position must still index works when the response arrives, or get throws.
            activity.works.get(position).refreshLikeOrComment(response.getLikeIn(), response.getLikes(), response.getComments());
            activity.runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }
}
