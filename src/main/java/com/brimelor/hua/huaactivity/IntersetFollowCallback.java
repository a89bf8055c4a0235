/*
 * Handles a follow or unfollow reply for the user at index in the activity's users list. On
 * success, type 1 sets that user's followsrc to 1 and any other type sets it to 0, then code 13 is
 * posted; a failure flag or a transport error posts 14.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class IntersetFollowCallback extends AsyncResponseHandler {
    final IntersetActivity activity;
    private final int index;
    private final int type;

    IntersetFollowCallback(final IntersetActivity activity, final int type, final int index) {
        this.activity = activity;
        this.type = type;
        this.index = index;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        this.activity.handler.sendEmptyMessage(14);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if (ApiReporter.parseObject(content, BaseApi.class, "http://api.sketchapp.example/follow/").isSuccess()) {
            // The index is applied to whatever list users holds when the reply arrives. A reload
            // that replaces the list in between therefore changes which entry is updated.
            if (this.type == 1) {
                this.activity.users.get(this.index).setFollowsrc(1);
            } else {
                this.activity.users.get(this.index).setFollowsrc(0);
            }
            this.activity.handler.sendEmptyMessage(13);
            return;
        }
        this.activity.handler.sendEmptyMessage(14);
    }
}
