/*
 * Appends one page of users to UserListActivity. Each row of a successful FansBean is matched to
 * its user details through the response's user map and added to activity.users. activity.version
 * then moves to the last row's id, which serves as the cursor for the next page. The handler gets
 * 28 for new data, 67 for an empty page and 29 for an error or an unsuccessful reply.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.json.bean.newdata.FansBean;
import com.brimelor.hua.json.bean.newdata.FansDetailBean;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

// 粉丝数据响应回调
class FansResponseCallback extends ResponseCallback<FansBean> {
    final UserListActivity activity;

    FansResponseCallback(final UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handler.sendEmptyMessage(29);
    }

    @Override
    public void onResponse(FansBean response) {
        if (response.isSuccess()) {
            if (CollectionUtils.isNotEmpty(response.getRows())) {
                // version 0 marks a fresh load, which the pull-down refresh sets, so only then is
                // the old list cleared; this happens after the rows are known to be non-empty, so
                // an empty refresh keeps the old list.
                if (activity.version == 0 && CollectionUtils.isNotEmpty(activity.users)) {
                    activity.users.clear();
                }
                for (FansDetailBean detailBean : response.getRows()) {
                    // Rows whose uid has no entry in the user map are skipped and not added.
                    OtherUserInfo otherUserInfo = response.getUserMap().get(detailBean.getUid());
                    if (otherUserInfo != null) {
                        activity.users.add(otherUserInfo);
                    }
                }
                // Rows with ids 50, 41 and 37 leave version at 37.
                activity.version = response.getRows().get(response.getRows().size() - 1).getId();
                activity.handler.sendEmptyMessage(28);
            } else {
                activity.handler.sendEmptyMessage(67);
            }
        } else {
            activity.handler.sendEmptyMessage(29);
        }
    }
}
