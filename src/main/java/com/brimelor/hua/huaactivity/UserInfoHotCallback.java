/*
 * Feeds hot-user results into BigUserActivity and signals its handler. Rows are appended to
 * moduleList and their users merged into userCache before message 3. An empty row list sends 8,
 * and an error or unsuccessful response sends 4.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.UserinfoHot;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

class UserInfoHotCallback extends ResponseCallback<UserinfoHot> {

    final BigUserActivity activity;

    UserInfoHotCallback(BigUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handler.sendEmptyMessage(4);
    }

    @Override
    public void onResponse(UserinfoHot response) {
        if (response.isSuccess()) {
            if (CollectionUtils.isNotEmpty(response.getRows())) {
                // The data goes in before the message is sent, because the handler reads
                // moduleList and userCache when it runs.
                activity.moduleList.addAll(response.getRows());
                activity.userCache.putAll(response.getUserMap());
                activity.handler.sendEmptyMessage(3);
            } else {
                activity.handler.sendEmptyMessage(8);
            }
        } else {
            activity.handler.sendEmptyMessage(4);
        }
    }
}
