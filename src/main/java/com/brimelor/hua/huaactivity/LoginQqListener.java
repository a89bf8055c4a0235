package com.brimelor.hua.huaactivity;

import com.brimelor.hua.util.LoginEvent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginQqListener
  implements IUiListener
{
  final LoginActivity activity;
  
  LoginQqListener(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Cancel and error both just hand control back through refreshOnUiThread.
   */
  public void onCancel()
  {
    this.activity.refreshOnUiThread();
  }
  
  /**
   * The openid and the "QQ" platform are stored as pending info before LoginEvent.login runs; the
   * login screen registers them when the backend does not know the openid.
   */
  public void onComplete(Object response)
  {
    LoginActivity.initOpenidAndToken((JSONObject)response);
    this.activity.pendingInfoKey = String.valueOf(LoginActivity.tencent.getOpenId());
    this.activity.pendingInfoValue = "QQ";
    // QQ 登录只返回 openid 和 token, 没有昵称和头像
    LoginEvent.addThirdPartyInfo(null, null);
    LoginEvent.login(this.activity.pendingInfoKey, "QQ", "", this.activity);
  }
  
  public void onError(UiError error)
  {
    this.activity.refreshOnUiThread();
  }
}
