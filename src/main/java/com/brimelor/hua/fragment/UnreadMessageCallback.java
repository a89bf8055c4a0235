/*
 * Parses the unread-message reply into MineOpusFragment.messCenterBean and posts 30 to the
 * fragment's handler only when the parsed bean reports success; a failure does nothing beyond the
 * base class.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.json.bean.message.MessCenterBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class UnreadMessageCallback extends AsyncResponseHandler {
    final MineOpusFragment owner;

    UnreadMessageCallback(MineOpusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // The bean is stored even when it reports failure, replacing any earlier one.
        this.owner.messCenterBean = ApiReporter.parseObject(content, MessCenterBean.class, "http://api.sample.example/huapp/message/unread");
        if (this.owner.messCenterBean.isSuccess()) {
            this.owner.handler.sendEmptyMessage(30);
        }
    }
}
