/*
 * Completes a publish attempt on the UI thread once the server result is known. The loading dialog
 * is closed first. On success the collect button is made clickable again, AppState.isDrawing is
 * set, the shared selected-photo list is cleared, and the screen closes with a slide-out
 * animation. On failure a centered toast is shown and the screen stays open.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaadapter.PhotoGridAdapter;
import com.brimelor.hua.util.LoadingDialog;

// 发布结果处理任务
class PublishResultRunnable2 implements Runnable {
    final AddCommentPicCallback owner;
    private final BaseApi api;

    PublishResultRunnable2(AddCommentPicCallback owner, BaseApi api) {
        this.owner = owner;
        this.api = api;
    }

    @Override
    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        if (api.isSuccess()) {
            owner.activity.centerButton.setClickable(true);
            AppState.isDrawing = true;
            PhotoGridAdapter.items2.clear();
            // Only when didType is 1 is result code 2 with didty 2 set for the caller; setResult
            // has to come before finish for the caller to receive it.
            if (owner.activity.didType == 1) {
                owner.activity.intent = new Intent(owner.activity, WebActivity.class);
                owner.activity.intent.putExtra("didty", 2);
                owner.activity.setResult(2, owner.activity.intent);
            }
            owner.activity.finish();
            owner.activity.overridePendingTransition(R.anim.open_no_anim, R.anim.close_translate);
        } else {
            ToastHelper.showCenterToast("发布失败", owner.activity);
        }
    }
}
