/*
 * Handles the user-list reply. A successful, non-empty result replaces the activity's users with a
 * new list of the rows and posts 28. A failure flag, an empty result or a transport failure posts
 * 29 and leaves the previous users in place.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.json.bean.user.like.RowsUserBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;
import com.brimelor.hua.util.CollectionUtils;

import java.util.ArrayList;

class IntersetUserCallback extends AsyncResponseHandler {
    final IntersetActivity activity;

    IntersetUserCallback(final IntersetActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        this.activity.handler.sendEmptyMessage(29);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        RowsUserBean user = ApiReporter.parseObject(content, RowsUserBean.class, "http://api.sketchapp.example/userinfo/rcmd");
        if (user.isSuccess()) {
            if (CollectionUtils.isNotEmpty(user.getRows())) {
                // A fresh list is made each time instead of clearing the old one, so the adapter
                // must be given the new reference.
                this.activity.users = new ArrayList<>();
                this.activity.users.addAll(user.getRows());
                this.activity.handler.sendEmptyMessage(28);
                return;
            }
            this.activity.handler.sendEmptyMessage(29);
            return;
        }
        this.activity.handler.sendEmptyMessage(29);
    }
}
