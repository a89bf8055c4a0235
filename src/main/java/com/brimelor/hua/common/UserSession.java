/*
 * Static login data for the current user. The constructor initializes LoginPrefs with the context,
 * then loads uid and accessToken, so both keep their defaults until an instance is made. The
 * constructor does not set userLevel or pipiNo.
 */
package com.brimelor.hua.common;

import android.content.Context;

import com.brimelor.hua.util.LoginPrefs;

/**
 * 当前用户的UID及会话ID等
 */
public class UserSession {

    public static int uid;
    public static String accessToken;
    public static int userLevel;

    public UserSession(Context context) {
        LoginPrefs.initSharedPreferences(context);
        uid = LoginPrefs.getUserLoginInfoUid();
        accessToken = LoginPrefs.getUserLoginInfoAtoken();
    }

    public static String pipiNo;

    public static String getPipiNo() {
        return pipiNo;
    }

    public static void setPipiNo(String pipiNo) {
        UserSession.pipiNo = pipiNo;
    }
}
