/*
 * Merges a fetched like list into the work at position in WorkDetailActivity.contents and adds the
 * likers to userInfos, then posts message 11 so the adapter redraws. Message 11 is posted even
 * when the response failed or had no like uids, and in that case nothing else changes.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.SmallBean;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import org.apache.commons.lang3.StringUtils;

class LikeListResultCallback extends ResponseCallback<SmallBean> {

    private final int position;
    final LikeListCallback2 parent;

    LikeListResultCallback(LikeListCallback2 parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onError(Request request, Exception e) {}

    @Override
    public void onResponse(SmallBean response) {
        if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getLikeUids())) {
            // The item's existing like uid list is emptied before setLikeMore receives the new
            // like-in flag, like count and uids.
            if(CollectionUtils.isNotEmpty(parent.activity.contents.get(position).getLikeUids())) {
                parent.activity.contents.get(position).getLikeUids().clear();
            }
            parent.activity.contents.get(position).setLikeMore(response.getLikeIn(), response.getLikes(), response.getLikeUids());
            for (OtherUserInfo info : response.getUsers()) {
                // A cached user is replaced only when its nickname is blank. Users not yet cached
                // are added as they come.
                if (parent.activity.userInfos.containsKey(info.getUid())) {
                    if (StringUtils.isBlank(parent.activity.userInfos.get(info.getUid()).getNickname()))
                        parent.activity.userInfos.put(info.getUid(), info);
                } else {
                    parent.activity.userInfos.put(info.getUid(), info);
                }
            }
        }
        parent.activity.handler.sendEmptyMessage(11);
    }

}
