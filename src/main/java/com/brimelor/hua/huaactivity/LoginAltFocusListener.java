/*
 * Sets LoginActivity's isFirstLogin to false on any focus change, gained or lost, so
 * LoginResizeListener starts reacting to resizes.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class LoginAltFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity activity;
  
  LoginAltFocusListener(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.isFirstLogin = false;
  }
}
