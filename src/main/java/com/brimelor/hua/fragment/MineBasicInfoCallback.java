/*
 * Stores a successful profile on the fragment, records its pipi number in UserSession and then
 * signals the fragment's handler; errors and unsuccessful results leave the earlier profile in
 * place.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.json.bean.loginserver.UserBasicInfoBean;
import com.squareup.okhttp.Request;

/**
 * 我的标签的昵称和头像; 成功时发送 1。
 */
class MineBasicInfoCallback extends ResponseCallback<UserBasicInfoBean> {
    final MineOpusFragment fragment;

    MineBasicInfoCallback(MineOpusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(UserBasicInfoBean bean) {
        if (bean.isSuccess()) {
            // basicInfo is set before message 1 is sent, because MineHandler reads it while
            // handling that message.
            fragment.basicInfo = bean;
            UserSession.setPipiNo(bean.getPipino());
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
