package com.brimelor.hua.huaactivity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * Keeps the platform name for fetchPlatformInfo after authorization; cancel and error both end in
 * refreshOnUiThread, and onStart does nothing.
 */
class LoginUmAuthListener
  implements UMAuthListener
{
  final LoginActivity activity;
  private final String platform;
  
  LoginUmAuthListener(LoginActivity paramLoginActivity, String paramString)
  {
    this.activity = paramLoginActivity;
    this.platform = paramString;
  }
  
  public void onCancel(SHARE_MEDIA paramSHARE_MEDIA)
  {
    this.activity.refreshOnUiThread();
  }
  
  public void onComplete(Bundle paramBundle, SHARE_MEDIA paramSHARE_MEDIA)
  {
    this.activity.fetchPlatformInfo(paramSHARE_MEDIA, this.platform);
  }
  
  public void onError(SocializeException paramSocializeException, SHARE_MEDIA paramSHARE_MEDIA)
  {
    this.activity.refreshOnUiThread();
  }
  
  public void onStart(SHARE_MEDIA paramSHARE_MEDIA) {}
}
