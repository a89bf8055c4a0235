/*
 * Stores one page of works in WorkListActivity.cachedWorks and signals the handler. It sends 3
 * when built with ver 0 and 100 for any other ver. An empty page sends 67, and an error or
 * unsuccessful response sends 4.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.work.ListWorkBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

class WorkListCallback extends ResponseCallback<ListWorkBean> {

    private final long ver;
    final WorkListActivity activity;

    WorkListCallback(WorkListActivity activity, long ver) {
        this.activity = activity;
        this.ver = ver;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handler.sendEmptyMessage(4);
    }

    @Override
    public void onResponse(ListWorkBean bean) {
        if (bean.isSuccess()) {
            if (CollectionUtils.isNotEmpty(bean.getRows())) {
                // cachedWorks holds only the latest page: it is cleared before the new rows go in,
                // and the user map is merged before the message is sent.
                activity.cachedWorks.clear();
                activity.cachedWorks.addAll(bean.getRows());
                activity.userInfos.putAll(bean.getUserMap());
                activity.handler.sendEmptyMessage(ver == 0 ? 3 : 100);
            } else {
                activity.handler.sendEmptyMessage(67);
            }
        } else {
            activity.handler.sendEmptyMessage(4);
        }
    }
}
