package com.brimelor.hua.huaactivity;

import com.brimelor.hua.util.LoginEvent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginQqListener
  implements IUiListener
{
  final LoginActivity activity;
  
  LoginQqListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
  
  /**
   * Cancel and error both just hand control back through refreshOnUiThread.
   */
  public void onCancel()
  {
    this.activity.refreshOnUiThread();
  }
  
  /**
   * The openid and the "QQ" platform are stored as pending info before LoginEvent.login runs.
   */
  public void onComplete(Object paramObject)
  {
    LoginActivity.initOpenidAndToken((JSONObject)paramObject);
    this.activity.pendingInfoKey = String.valueOf(LoginActivity.tencent.getOpenId());
    this.activity.pendingInfoValue = "QQ";
    LoginEvent.login(this.activity.pendingInfoKey, "QQ", "", this.activity);
  }
  
  public void onError(UiError paramUiError)
  {
    this.activity.refreshOnUiThread();
  }
}
