/*
 * Receives a third-party user's profile map and stores the platform id and platform name as
 * LoginActivity's pending info. It then attaches the nickname and avatar and calls
 * LoginEvent.login with them.
 */
package com.brimelor.hua.huaactivity;

import android.widget.Toast;

import com.brimelor.hua.util.LoginEvent;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

class LoginUmDataListener
  implements UMDataListener
{
  final LoginActivity activity;
  private final String platform;
  
  LoginUmDataListener(LoginActivity activity, String platform)
  {
    this.activity = activity;
    this.platform = platform;
  }
  
  public void onComplete(int status, Map<String, Object> info)
  {
    // A status other than 200, or a null map, aborts the login, resets the screen and shows a
    // toast.
    if ((status != 200) || (info == null))
    {
      this.activity.refreshOnUiThread();
      Toast.makeText(this.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
      return;
    }
    // Weibo profiles carry the id under "uid" and other platforms under "openid". The string
    // concatenation turns a missing key into the text "null" instead of throwing.
    if (StringUtils.equals("WEIBO", this.platform)) {
      this.activity.pendingInfoKey = ("" + info.get("uid"));
    } else {
      this.activity.pendingInfoKey = ("" + info.get("openid"));
    }
    this.activity.pendingInfoValue = this.platform;
    // The nickname and avatar are read from screen_name and profile_image_url and cast to String
    // before being handed to LoginEvent.
    LoginEvent.addThirdPartyInfo((String) info.get("screen_name"), (String) info.get("profile_image_url"));
    LoginEvent.login(this.activity.pendingInfoKey, this.activity.pendingInfoValue, "", this.activity);
  }
  
  public void onStart() {}
}
