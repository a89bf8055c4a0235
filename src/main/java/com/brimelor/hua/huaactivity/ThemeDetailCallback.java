/*
 * Turns the theme detail reply into ThemeDetailHandler messages: 28 when the reply succeeds and
 * carries a theme, 29 on an error or when either check fails.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.ThemeDetailBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

class ThemeDetailCallback extends ResponseCallback<ThemeDetailBean> {
    final ThemeDetailActivity activity;

    ThemeDetailCallback(ThemeDetailActivity themeDetailActivity) {
        activity = themeDetailActivity;
    }

    public void onError(Request request, Exception exception) {
        activity.mainHandler.sendEmptyMessage(29);
    }

    public void onResponse(ThemeDetailBean themeDetailBean) {
        // Any theme that is present is stored in channel before the message is sent, so case 28
        // can read it.
        if (themeDetailBean.getTheme() != null) {
            activity.channel = themeDetailBean.getTheme();
        }
        int i = (themeDetailBean.isSuccess() && themeDetailBean.getTheme() != null) ? 28 : 29;
        activity.mainHandler.sendEmptyMessage(i);
    }
}
