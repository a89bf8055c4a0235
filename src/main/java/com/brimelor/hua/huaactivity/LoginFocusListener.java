/*
 * Has the same effect as LoginAltFocusListener: any focus change on its view clears isFirstLogin
 * and enables the resize layout switching.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class LoginFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity activity;
  
  LoginFocusListener(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.isFirstLogin = false;
  }
}
