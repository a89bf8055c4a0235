/*
 * Handles the password-change response. On success it stores the returned uid and token, then
 * posts the server status as a LoginEvent in every case. A request error posts status 0.
 */
package com.brimelor.hua.util;

import android.content.Context;

import com.brimelor.hua.bean.LoginBackUserInfo;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class PasswordCallback extends ResponseCallback<LoginBackUserInfo> {
	private final Context context;

	PasswordCallback(Context context) {

		this.context = context;
	}

	@Override
	public void onError(Request request, Exception e) {
		// 请求失败
		EventBus.getDefault().post(new LoginEvent(0));

	}

	@Override
	public void onResponse(LoginBackUserInfo loginBackUserInfo) {
		if (loginBackUserInfo.isSuccess()) {
			// 保存登陆信息
			LoginPrefs.initSharedPreferences(context);
			LoginPrefs.saveUserLoginInfo(loginBackUserInfo.getUid(),
					loginBackUserInfo.getAtoken());
		}
		EventBus.getDefault().post(new LoginEvent(loginBackUserInfo.getStatus()));
	}
}
