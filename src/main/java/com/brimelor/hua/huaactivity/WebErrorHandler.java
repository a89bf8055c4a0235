/*
 * Handles code 29, the failure signal CollectResponseCallback sends, by making the collect button
 * clickable again and showing a failure toast; all other codes are ignored.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;

import com.brimelor.hua.common.ToastUtils;

// 错误消息处理器
class WebErrorHandler extends Handler {
    final WebActivity activity;

    WebErrorHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 29:
                activity.collectButton.setClickable(true);
                ToastUtils.Toastn(activity, "操作失败！");
                break;
        }
    }
}
