/*
 * Sets the comment box up after a tap on a comment row, either as a reply or back to a plain
 * comment. It relies on isBusy, set by ProDetailResizeListener from height changes, and on
 * replyUid, the uid being replied to, with 0 meaning none.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.Comment;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.json.bean.user.OtherUserInfo;

class ProDetailCommentClickListener implements AdapterView.OnItemClickListener {
    final ProDetailTwoActivity activity;

    ProDetailCommentClickListener(ProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Comment comment = (Comment) activity.workAdapter.getItem(position);

        Comment sComment = comment;
        // A null item is replaced by a new Comment, so getUid can still be called.
        if (comment == null) {
            sComment = new Comment();
        }
        int i = sComment.getUid();
        // Tapping someone else's comment toggles the keyboard and focuses the input. With isBusy
        // true, the hint names that user's nickname from userInfoMap and replyUid is set to their
        // uid.
        if (UserSession.uid != i) {
            activity.inputMethodManager.toggleSoftInput(0, 2);
            activity.commentInput.requestFocus();
            if (this.activity.isBusy) {
                this.activity.commentInput.setHint("回复" + this.activity.userInfoMap.get(Integer.valueOf(i)).getNickname());
                activity.replyUid = i;
            } else {
                this.activity.commentInput.setHint(this.activity.getResources().getString(R.string.common_comment_hint));
                // replyUid is cleared only when the box is empty, so a half-typed reply keeps its
                // target.
                if (this.activity.commentInput.getText().length() == 0) {
                    activity.replyUid = 0;
                }
            }
        } else if (this.activity.isBusy) {
        } else {
            // Tapping one's own comment while isBusy is false hides the keyboard instead.
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.commentInput.getWindowToken(), 0);
            this.activity.commentInput.setHint(this.activity.getResources().getString(R.string.common_comment_hint));
            if (this.activity.commentInput.getText().length() == 0) {
                activity.replyUid = 0;
            }
        }
    }
}
