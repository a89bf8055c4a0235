package com.brimelor.hua.huaactivity;

import android.view.View;

class LoginFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity activity;
  
  LoginFocusListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
  
  /**
   * Any focus change, gained or lost, enables LoginResizeListener.
   */
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    this.activity.isFirstLogin = false;
  }
}
