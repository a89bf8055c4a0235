/*
 * Refreshes one work's like and comment counts in ThemeDetailActivity's cached list for the
 * current channelKey_sortType key. It then redraws the list on the UI thread through
 * NotifyAdapterRunnable.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.SmallBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class LikeCommentCallback2 extends ResponseCallback<SmallBean> {
    final ThemeDetailActivity activity;
    private final int position;

    LikeCommentCallback2(ThemeDetailActivity themeDetailActivity, int i) {
        activity = themeDetailActivity;
        position = i;
    }

    /**
     * Errors are ignored, so the list keeps its old counts.
     */
    public void onError(Request request, Exception exception) {
    }

    public void onResponse(SmallBean smallBean) {
        // A change happens only when the reply succeeds and a list is cached under the current
        // key; position indexes that list.
        if (smallBean.isSuccess() && activity.workCache.get(activity.channelKey + "_" + activity.sortType) != null) {
            activity.workCache.get(activity.channelKey + "_" + activity.sortType).get(position).refreshLikeOrComment(smallBean.getLikeIn(), smallBean.getLikes(), smallBean.getComments());
            activity.runOnUiThread(new NotifyAdapterRunnable(this));
        }
    }
}
