/*
 * Confirm button of the delete-comment dialog. It posts the comment id with the current session's
 * uid and token fields to the delete endpoint, then leaves the reply to DeleteCommentCallback.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

import com.brimelor.hua.common.ApiUrls;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.original.asny.RequestParams;

class DeleteCommentDialogListener implements DialogInterface.OnClickListener {
    final ProDetailTwoActivity activity;
    /**
     * id is the server id sent as a request parameter; position is only carried through to update
     * the local list afterwards.
     */
    private final int id;
    private final int position;

    DeleteCommentDialogListener(ProDetailTwoActivity activity, int commentId, int commentPosition) {
        this.activity = activity;
        id = commentId;
        position = commentPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        RequestParams params = new RequestParams();
        params.put("uid", new StringBuilder(String.valueOf(UserSession.uid)).toString());
        params.put("deviceId", new StringBuilder(String.valueOf(UserSession.userLevel)).toString());
        params.put("atoken", UserSession.accessToken);
        params.put("id", new StringBuilder(String.valueOf(id)).toString());

        // The activity's did is appended to the delete URL, and the request goes through the
        // shared AppState.uploadQueue.
        AppState.uploadQueue.post(new StringBuilder(String.valueOf(ApiUrls.commentDeleteUrl)).append(activity.did).toString(), params, new DeleteCommentCallback(this, position));
    }
}
