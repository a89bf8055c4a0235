/*
 * Logout confirmation for SettingActivity. It clears the stored login preferences and the
 * in-memory session, resets the saved network version to 0, opens LoginActivity, calls AppManager
 * exit, and removes the SHARE_MEDIA.WEIXIN authorization.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brimelor.hua.manager.AppManager;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.util.NetworkUtils;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Registers push with the account string "*" before local state is cleared.
        XGPushManager.registerPush(activity, "*");
        dialogInterface.dismiss();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the cleared preferences are
        // saved before exit runs.
        SharedPreferences.Editor edit = activity.getSharedPreferences("SPLoginUserInfo", 0).edit();
        edit.clear();
        edit.commit();
        NetworkUtils.setVersion(activity, 0L);
        UserSession.uid = 0;
        UserSession.accessToken = "";
        UserSession.accessToken = "";
        UserSession.uid = 0;
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        AppManager.getInstance().exit();
        activity.deleteOauth(SHARE_MEDIA.WEIXIN);
    }
}
