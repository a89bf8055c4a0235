/*
 * Dismisses the shared LoadingDialog only when it is showing, so nothing is dismissed when no
 * dialog is open.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.util.LoadingDialog;

class LoginDismissDialogTask
  implements Runnable
{
  final LoginActivity activity;
  
  LoginDismissDialogTask(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    if (LoadingDialog.isShowing()) {
      LoadingDialog.dismiss();
    }
  }
}
