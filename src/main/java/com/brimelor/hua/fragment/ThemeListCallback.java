/*
 * Turns a theme-page reply into a SquareHandler message. Rows present are appended to owner.themes
 * before 52 is sent, so the handler sees them; a successful empty page sends 67; a failed reply or
 * request error sends 51.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.HuaThemeBean;
import com.brimelor.hua.bean.ResultSetApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

class ThemeListCallback extends ResponseCallback<ResultSetApi<HuaThemeBean>> {
    final SquareFragment owner;

    ThemeListCallback(SquareFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Request request, Exception e) {
        this.owner.handler.sendEmptyMessage(51);
    }

    @Override
    public void onResponse(ResultSetApi<HuaThemeBean> resultSetApi) {
        if (resultSetApi.isSuccess()) {
            if (CollectionUtils.isNotEmpty(resultSetApi.getRows())) {
                // Appending is what makes paging grow the list; starting over depends on
                // loadThemes clearing it first.
                this.owner.themes.addAll(resultSetApi.getRows());
                this.owner.handler.sendEmptyMessage(52);
            } else {
                this.owner.handler.sendEmptyMessage(67);
            }
        } else {
            this.owner.handler.sendEmptyMessage(51);
        }
    }
}
