/*
 * Dialog button listener that sends a delete request. It builds the parameters from UserSession
 * and the fragment's dynamicId, shows a non-cancelable loading dialog, and posts through
 * AppState.uploadQueue to the delete URL with workId appended; DeleteResponseHandler then handles
 * the reply.
 */
package com.brimelor.hua.fragment;

import android.content.DialogInterface;

import com.brimelor.hua.common.ApiUrls;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.LoadingDialog;

class DeleteClickListener implements android.content.DialogInterface.OnClickListener {

    DeleteClickListener(CommentFragment outer, long workId) {
        this.outer = outer;
        this.workId = workId;
    }

    final CommentFragment outer;
    private final long workId;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        RequestParams par = new RequestParams();
        par.put("uid", UserSession.uid + "");
        par.put("deviceId", UserSession.userLevel + "");
        par.put("atoken", UserSession.accessToken);
        par.put("did", outer.dynamicId + "");

        // The show is skipped while a loading dialog is already up, so only one is ever visible.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.show(outer.getActivity(), "正在删除", false, false);
        }
        // The handler keeps this listener so it can reach the fragment's handler and totalBean.
        AppState.uploadQueue.post(ApiUrls.dynamicDeleteUrl + workId, par,
                new DeleteResponseHandler(this));
    }

}
