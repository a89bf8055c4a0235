/*
 * Confirm button of the delete dialog. It reads the work's did and dcid from the loaded detail and
 * adds the session's uid, deviceId and token. It then shows a loading dialog and posts the request
 * through AppState.uploadQueue, and DeleteCallback turns the reply into handler messages.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

import com.brimelor.hua.common.ApiUrls;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.LoadingDialog;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

    final ProDetailTwoActivity activity;

    DeleteConfirmListener(ProDetailTwoActivity pro_detail_two_activity) {
        activity = pro_detail_two_activity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        // Both ids stay 0 when no detail has been loaded, and the request is still sent with those
        // values.
        long dcid = 0L;
        long did = 0L;
        if (activity.detail != null)
        {
            did = activity.detail.getDynamic().getDid();
            dcid = activity.detail.getDynamic().getId();
        }
        RequestParams params = new RequestParams();
        params.put("uid", (new StringBuilder(String.valueOf(UserSession.uid))).toString());
        params.put("deviceId", (new StringBuilder(String.valueOf(UserSession.userLevel))).toString());
        params.put("atoken", UserSession.accessToken);
        params.put("did", (new StringBuilder(String.valueOf(did))).toString());
        params.put("dcid", (new StringBuilder(String.valueOf(dcid))).toString());
        // The dialog is shown only if none is open, so a second tap does not stack another one.
        if (!LoadingDialog.isShowing())
            LoadingDialog.show(activity, "\u6B63\u5728\u5220\u9664", false, false);
        // The URL is dynamicDeleteUrl with dcid appended.
        AppState.uploadQueue.post((new StringBuilder(String.valueOf(ApiUrls.dynamicDeleteUrl))).append(dcid).toString(), params, new DeleteCallback(this));
    }
}
