/*
 * Handles a follow-up page of templates. Rows are appended to the existing comicRows and 30 is
 * posted to refresh the adapter, while any failure posts 31 for a network toast.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.CopyComicBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class ComicMoreCallback extends ResponseCallback<CopyComicBean> {
    final SendComicActivity activity;

    ComicMoreCallback(SendComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.activity.handler.sendEmptyMessage(31);
        SendComicActivity sendComicActivity = this.activity;
        // Only a network error steps pageNo back by one; a non-success reply leaves it as it was.
        sendComicActivity.pageNo = sendComicActivity.pageNo - 1;
    }

    @Override
    public void onResponse(CopyComicBean bean) {
        if (bean.isSuccess()) {
            this.activity.pendingIndex = bean.getTotal();
            if (bean.getRows() != null) {
                // On the pull-up path comicRows is non-null here, because SendComicRefreshListener
                // only calls getMore when the list is non-empty.
                this.activity.comicRows.addAll(bean.getRows());
            }
            this.activity.handler.sendEmptyMessage(30);
        } else {
            this.activity.handler.sendEmptyMessage(31);
        }
    }
}
