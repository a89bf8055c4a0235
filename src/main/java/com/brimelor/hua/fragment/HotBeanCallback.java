/*
 * Forwards the plaza reply to SquareFragment. hotBean is stored before the message is sent, so
 * SquareHandler reads the new data on 28; a failed reply or a request error posts 29.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.HotBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class HotBeanCallback extends ResponseCallback<HotBean> {
    final SquareFragment owner;

    HotBeanCallback(SquareFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.owner.handler.sendEmptyMessage(29);
    }

    @Override
    public void onResponse(HotBean hotBean) {
        this.owner.hotBean = hotBean;
        int i = hotBean.isSuccess() ? 28 : 29;
        this.owner.handler.sendEmptyMessage(i);
    }
}
