/*
 * Confirms a deletion from WorkDetailActivity by posting a delete request for one item, and
 * DeleteResponseCallback2 reports the outcome to the activity's handler. The type given at
 * construction picks both the endpoint and the name of the id parameter.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.LoadingDialog;

class DeleteConfirmListener3 implements DialogInterface.OnClickListener {

    final WorkDetailActivity activity;
    private final long itemId;
    private final String type;

    DeleteConfirmListener3(WorkDetailActivity activity, String type, long itemId) {
        this.activity = activity;
        this.type = type;
        this.itemId = itemId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RequestParams params = new RequestParams();
        // Every request carries uid, deviceId and atoken from UserSession. deviceId is filled from
        // UserSession.userLevel.
        params.put("uid", UserSession.uid + "");
        params.put("deviceId", UserSession.userLevel + "");
        params.put("atoken", UserSession.accessToken);

        // The check stops a second confirm from opening another loading dialog over one that is
        // already showing.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.show(activity, "正在删除",
                    false, false);
        }
        String url;
        // type must not be null. "tracing" sends the id as pid to the paintings endpoint; any
        // other value sends it as did to the talk endpoint.
        if (type.equals("tracing")) {
            params.put("pid", itemId + "");
            url = "http://ims.app.example/user/paintings/del";
        } else {
            params.put("did", itemId + "");
            url = "http://api.app.example/dynamic/delete/talk";
        }
        AppState.uploadQueue.post(url, params,
                new DeleteResponseCallback2(this));
    }
}
