/*
 * Umeng authorization callback for a third-party login on LoginActivity. On success it moves on to
 * fetchPlatformInfo with the platform name given at construction. Cancel and error both call
 * refreshOnUiThread, and onStart does nothing.
 */
package com.brimelor.hua.huaactivity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class LoginUmAuthListener
  implements UMAuthListener
{
  final LoginActivity activity;
  private final String platform;
  
  LoginUmAuthListener(LoginActivity activity, String platform)
  {
    this.activity = activity;
    this.platform = platform;
  }
  
  public void onCancel(SHARE_MEDIA media)
  {
    this.activity.refreshOnUiThread();
  }
  
  public void onComplete(Bundle value, SHARE_MEDIA media)
  {
    this.activity.fetchPlatformInfo(media, this.platform);
  }
  
  public void onError(SocializeException e, SHARE_MEDIA media)
  {
    this.activity.refreshOnUiThread();
  }
  
  public void onStart(SHARE_MEDIA media) {}
}
