/*
 * Handles the response to registration. On success it stores the uid and token through LoginPrefs
 * and posts LoginEvent 1 on EventBus. Statuses 1101, 1102 and 1002 are posted as they are, and
 * request errors or any other status post 11.
 */
package com.brimelor.hua.util;

import android.content.Context;

import com.brimelor.hua.bean.LoginBackUserInfo;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class LoginCallback extends ResponseCallback<LoginBackUserInfo> {
	private final Context context;

	LoginCallback(Context context) {

		this.context = context;
	}

	@Override
	public void onError(Request request, Exception e) {
		// 请求失败
		EventBus.getDefault().post(new LoginEvent(11));

	}

	@Override
	public void onResponse(LoginBackUserInfo loginBackUserInfo) {
		if (loginBackUserInfo.isSuccess()) {
			// 保存登陆信息
			LoginPrefs.initSharedPreferences(context);
			LoginPrefs.saveUserLoginInfo(loginBackUserInfo.getUid(),
					loginBackUserInfo.getAtoken());
			EventBus.getDefault().post(new LoginEvent(1));

		} else if(loginBackUserInfo.getStatus()==1101){
			EventBus.getDefault().post(new LoginEvent(1101));
		}else if(loginBackUserInfo.getStatus()==1102){
			EventBus.getDefault().post(new LoginEvent(1102));
		}else if(loginBackUserInfo.getStatus()==1002){
			EventBus.getDefault().post(new LoginEvent(1002));
		}else {
			// 请求失败
			EventBus.getDefault().post(new LoginEvent(11));
		}
	}
}
