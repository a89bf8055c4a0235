package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.util.LoadingDialog;

class PublishFinishRunnable
  implements Runnable
{
  final AddCommentCallback callback;
  private final BaseApi api;
  
  PublishFinishRunnable(AddCommentCallback callback, BaseApi api)
  {
    this.callback = callback;
    this.api = api;
  }
  
  public void run()
  {
    if (LoadingDialog.isShowing()) {
      LoadingDialog.dismiss();
    }
    // On success the drawing flag is set, undoStepCount reset to 1 only when didType is 1, and the
    // activity closes with a custom transition; failure keeps it open with a toast.
    if (this.api.isSuccess())
    {
      AppState.isDrawing = true;
      if (this.callback.activity.didType == 1) {
        AppState.undoStepCount = 1;
      }
      this.callback.activity.finish();
      this.callback.activity.overridePendingTransition(2130968611, 2130968610);
      return;
    }
    ToastUtils.showToast("发布失败", this.callback.activity.toast, this.callback.activity);
  }
}
