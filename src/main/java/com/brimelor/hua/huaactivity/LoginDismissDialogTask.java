package com.brimelor.hua.huaactivity;

import com.brimelor.hua.util.LoadingDialog;

class LoginDismissDialogTask
  implements Runnable
{
  final LoginActivity activity;
  
  LoginDismissDialogTask(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
  
  public void run()
  {
    // Checked first so a dialog already gone is not dismissed again.
    if (LoadingDialog.isShowing()) {
      LoadingDialog.dismiss();
    }
  }
}
