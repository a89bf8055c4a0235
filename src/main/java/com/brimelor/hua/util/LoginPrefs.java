/*
 * Keeps the uid and access token in a private SharedPreferences file and copies them into
 * UserSession. initSharedPreferences must run first: the getters return 0 or an empty string while
 * prefs is null, and saveUserLoginInfo needs the editor that it creates.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.brimelor.hua.common.UserSession;

public class LoginPrefs {
	private static Editor editor;
	private static SharedPreferences prefs;

	public static String getUserLoginInfoAtoken() {
		if (prefs == null) {
			return "";
		}
		// Reading the token also refreshes UserSession.accessToken.
		UserSession.accessToken = prefs.getString("atoken", "");
		return prefs.getString("atoken", "");
	}

	public static int getUserLoginInfoUid() {
		if (prefs != null) {
			UserSession.uid = prefs.getInt("uid", 0);
			return prefs.getInt("uid", 0);
		} else
			return 0;
	}

	public static void initSharedPreferences(Context context) {
		prefs = context.getSharedPreferences("SPLoginUserInfo",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static boolean isLogin(Context c) {
		initSharedPreferences(c);
		// Logged in means a non-zero uid and a non-empty token; both reads also refresh
		// UserSession.
		boolean isLogin = getUserLoginInfoUid()!=0 && !TextUtils.isEmpty(getUserLoginInfoAtoken());
		return isLogin;
	}

	public static void saveUserLoginInfo(int uid,String atoken) {
		editor.putInt("uid", uid);
		editor.putString("atoken", atoken);
		UserSession.uid = uid;
		UserSession.accessToken = atoken;
		// commit writes to disk synchronously before returning.
		editor.commit();
	}
}
