/*
 * Handles the first page of template results for SendComicActivity. A successful, non-empty page
 * replaces comicRows and posts 28 so the handler builds the grid. An empty page, a non-success
 * reply or a network error posts 29, which hides the grid.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.CopyComicBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class ComicListCallback extends ResponseCallback<CopyComicBean> {
    final SendComicActivity activity;

    ComicListCallback(SendComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.activity.handler.sendEmptyMessage(29);
    }

    @Override
    public void onResponse(CopyComicBean bean) {
        if (bean.isSuccess()) {
            // pendingIndex stores the server total, which SendComicRefreshListener compares with
            // comicRows.size() to decide whether more pages exist.
            this.activity.pendingIndex = bean.getTotal();
            if (CollectionUtils.isNotEmpty(bean.getRows())) {
                this.activity.comicRows = new ArrayList<>();
                this.activity.comicRows.addAll(bean.getRows());
                this.activity.handler.sendEmptyMessage(28);
            } else {
                this.activity.handler.sendEmptyMessage(29);
            }
        } else {
            this.activity.handler.sendEmptyMessage(29);
        }
    }
}
