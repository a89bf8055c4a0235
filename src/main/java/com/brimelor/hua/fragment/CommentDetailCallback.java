/*
 * Receives a page of comments for a CommentFragment. It appends the rows to the fragment's
 * comments list and merges the reply's user map into userMap, then messages the fragment's
 * handler: 3 when rows arrived, 8 when a successful reply has none, and 4 on a request error.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.CommentDetail;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

class CommentDetailCallback extends ResponseCallback<CommentDetail> {

    CommentDetailCallback(CommentFragment outer) {
        this.outer = outer;

    }

    final CommentFragment outer;

    @Override
    public void onError(Request request, Exception e) {
        outer.handler.sendEmptyMessage(4);
    }

    @Override
    public void onResponse(CommentDetail response) {

        // An unsuccessful reply posts no message at all, so the fragment gets no signal in that
        // case.
        if (response.isSuccess()) {
            if (CollectionUtils.isNotEmpty(response.getRows())) {
                outer.comments.addAll(response.getRows());
                outer.userMap.putAll(response.getUserMap());
                outer.handler.sendEmptyMessage(3);
            } else {
                outer.handler.sendEmptyMessage(8);
            }

        }
    }
}
