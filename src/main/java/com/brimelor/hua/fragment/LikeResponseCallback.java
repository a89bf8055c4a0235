/*
 * Handles the reply to a like on a comment. On success it calls setLikeMore on the comment at the
 * stored position with 1 and the like count plus one, then posts 28; a failed reply or a request
 * error posts 12.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class LikeResponseCallback extends ResponseCallback<BaseApi> {

    LikeResponseCallback(CommentFragment outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    final CommentFragment outer;
    private final int position;

    @Override
    public void onError(Request request, Exception e) {
        outer.handler.sendEmptyMessage(12);
    }

    @Override
    public void onResponse(BaseApi response) {

        if (response.isSuccess()) {
            // The count is raised locally from its current value, so 4 becomes 5, without
            // reloading the comment.
            outer.comments.get(position).setLikeMore(1,
                    outer.comments.get(position).getLikes() + 1);
            outer.handler.sendEmptyMessage(28);
        } else {
            outer.handler.sendEmptyMessage(12);
        }

    }

}
