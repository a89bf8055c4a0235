/*
 * Handles codes 9 and 10, the values DeleteResponseCallback sends for a successful and a failed
 * delete. Code 9 closes the loading dialog and reposts the page with the stored parameters plus
 * comment=1, or shows the no-network view when offline. Code 10 closes the dialog and shows a
 * failure toast.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;

import org.apache.http.util.EncodingUtils;

// 删除作品结果处理器
class WebActivityHandler extends Handler {
    final WebActivity activity;

    WebActivityHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9: // 删除成功，重新加载页面
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                if (NetworkUtils.isNetWork(activity)) {
                    // postUrl sends the bytes as the POST body, so the page reloads with the same
                    // form data plus comment=1.
                    activity.webView.postUrl(activity.webUrl,
                            EncodingUtils.getBytes(activity.postParams + "&comment=1", "base64"));
                } else {
                    activity.webView.setVisibility(View.GONE);
                    activity.errorLayout.setVisibility(View.VISIBLE);
                    activity.errorImage.setImageResource(R.drawable.no_network_available);
                }
                break;
            case 10: // 删除失败
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                ToastUtils.showBasicToast("删除作品失败", activity.toast, activity);
                break;
        }
    }
}
