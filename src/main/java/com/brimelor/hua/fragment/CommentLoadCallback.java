/*
 * Refreshes one comment of a CommentFragment from a SmallBean reply, at the index given when the
 * callback was built. On success it replaces that comment's reply list, copies comments, likeIn
 * and likes from the reply, and merges the reply's users into the fragment's userMap. Message 28
 * is posted whether or not the reply succeeded; a request error posts nothing.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.SmallBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import org.apache.commons.lang3.StringUtils;

class CommentLoadCallback extends ResponseCallback<SmallBean> {

    CommentLoadCallback(CommentFragment outer, int position) {
        this.outer = outer;
        // position must still index the same comment when the reply arrives, because each step
        // reads comments.get(position) again.
        this.position = position;
    }

    final CommentFragment outer;
    private final int position;

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(SmallBean response) {

        if (response.isSuccess()) {
            // The update runs on every successful response, including one for a comment that has
            // no likes.
            {
                // Clearing before adding replaces the list instead of appending to it, so a
                // repeated load does not duplicate replies; a reply with an empty list leaves the
                // comment with none.
                if (CollectionUtils.isNotEmpty(outer.comments.get(position).getCommentList())) {
                    outer.comments.get(position).getCommentList().clear();
                }

                if (CollectionUtils.isNotEmpty(response.getCommentList())) {
                    outer.comments.get(position).getCommentList().addAll(response.getCommentList());
                }

                outer.comments.get(position).setComments(response.getComments());
                outer.comments.get(position).setLikeIn(response.getLikeIn());
                outer.comments.get(position).setLikes(response.getLikes());

                // An existing entry is kept unless its nickname is blank. A user already known by
                // name is therefore never overwritten, while a placeholder entry with a blank
                // nickname is replaced by the reply's user.
                for (OtherUserInfo user : response.getUsers()) {
                    if (outer.userMap.containsKey(user.getUid())) {
                        if (StringUtils.isBlank(outer.userMap.get(user.getUid()).getNickname())) {
                            outer.userMap.put(user.getUid(), user);
                        }
                    } else {
                        outer.userMap.put(user.getUid(), user);
                    }
                }

            }

            outer.handler.sendEmptyMessage(28);
        } else {
            outer.handler.sendEmptyMessage(28);
        }
    }

}
