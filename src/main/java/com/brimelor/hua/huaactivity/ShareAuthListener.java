/*
 * Reports the result of removing a platform's authorization in SettingActivity. Code 200 shows a
 * success toast naming the platform; any other code shows a failure toast ending in the code, for
 * example "[500]".
 */
package com.brimelor.hua.huaactivity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareAuthListener implements SocializeListeners.SocializeClientListener {
    final SettingActivity activity;
    private final SHARE_MEDIA media;

    ShareAuthListener(SettingActivity settingActivity, SHARE_MEDIA share_media) {
        activity = settingActivity;
        media = share_media;
    }

    public void onComplete(int i, SocializeEntity socializeEntity) {
        String str = "解除" + media.toString() + "平台授权成功";
        if (i != 200) {
            str = "解除" + media.toString() + "平台授权失败[" + i + "]";
        }
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing is shown when the request starts.
     */
    public void onStart() {
    }
}
