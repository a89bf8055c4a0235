/*
 * Stores the version-check reply on VersionCheckActivity and signals updateHandler: 28 when the
 * VersionCheckBean reports success, and 29 when it does not or the request fails.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.VersionCheckBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

// 版本检测回调
class VersionCheckCallback2 extends ResponseCallback<VersionCheckBean> {
    final VersionCheckActivity activity;

    VersionCheckCallback2(VersionCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.updateHandler.sendEmptyMessage(29);
    }

    @Override
    public void onResponse(VersionCheckBean response) {
        // Stored before 28 is sent, because the handler reads this bean's version code and URL
        // when it handles that code.
        activity.versionBean = response;
        if (activity.versionBean.isSuccess()) {
            activity.updateHandler.sendEmptyMessage(28);
        } else {
            activity.updateHandler.sendEmptyMessage(29);
        }
    }
}
