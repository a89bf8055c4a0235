/*
 * Runs when the user confirms deleting a post in WebActivity. It builds request parameters from
 * the current user session and the item's did, and shows a blocking "deleting" dialog unless one
 * is already up. It then posts to the delete endpoint with postId appended to its path. The reply
 * goes to DeleteResponseCallback, which reports back through the activity's refreshHandler.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

import com.brimelor.hua.common.ApiUrls;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.LoadingDialog;

// 删除确认监听器
class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final WebActivity activity;
    private final long did;
    private final long postId;

    DeleteConfirmListener2(WebActivity activity, long did, long postId) {
        this.activity = activity;
        this.did = did;
        this.postId = postId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RequestParams params = new RequestParams();
        params.put("uid", UserSession.uid + "");
        params.put("deviceId", UserSession.pipiNo + "");
        params.put("atoken", UserSession.accessToken);
        params.put("did", did + "");
        // 显示删除进度框
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.show(activity, "正在删除", false, false);
        }
        // 发送删除请求
        AppState.uploadQueue.post(ApiUrls.dynamicDeleteUrl + postId, params, new DeleteResponseCallback(this));
    }
}
