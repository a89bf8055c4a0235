package com.brimelor.hua.huaactivity;

import android.view.View;

class LoginAltFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity activity;
  
  LoginAltFocusListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
  
  /**
   * Same as LoginFocusListener: a focus change either way enables resize handling.
   */
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    this.activity.isFirstLogin = false;
  }
}
