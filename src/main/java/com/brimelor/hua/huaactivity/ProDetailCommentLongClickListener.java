/*
 * On a long press, offers the delete dialog when the current user wrote the comment or owns the
 * dynamic. It passes along the comment id and the list position.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.bean.Comment;
import com.brimelor.hua.common.UserSession;

class ProDetailCommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final ProDetailTwoActivity activity;

    ProDetailCommentLongClickListener(ProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Comment comment = (Comment) activity.workAdapter.getItem(position);
        if ((comment != null) && ((UserSession.uid == comment.getUid()) || (UserSession.uid == activity.detail.getDynamic().getUid()))) {
            activity.showDeleteCommentDialog(comment.getId(), position);
        }
        // Returning true consumes the long press in every case, even when no dialog is shown.
        return true;
    }
}
