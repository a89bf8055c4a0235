/*
 * Carries a status or success flag to EventBus subscribers, and also sends the account requests
 * whose callbacks post these events. login and updatePwd build a new parameter map on each call.
 * register instead sends the static sharedParams map, which addMobileInfo, addNecessaryInfo and
 * addThirdPartyInfo must fill beforehand. Replies go to RegisterCallback, LoginCallback and
 * PasswordCallback respectively.
 */
package com.brimelor.hua.util;

import android.content.Context;

import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginEvent {
	private boolean success = false;
	private int status = 0;

	/**
	 * Shared across calls and never cleared here, so values from one registration stay for the
	 * next unless they are overwritten.
	 */
	private static Map<String, String> sharedParams = new HashMap<String, String>();// 公共参数

	/**
	 * Leaves success false.
	 */
	public LoginEvent(int status ){
		this.status = status;
	}
	
	/**
	 * Leaves status 0.
	 */
	public LoginEvent(Boolean isSuccess) {
		super();
		this.success = isSuccess;
	}

	/**
	 * 添加密码、验证码
	 */
	public static void addMobileInfo(String password, String mcode) {
		sharedParams.put("password", password);
		sharedParams.put("mcode", mcode);
	}

	/**
	 * 增加用户名、来源等公共参数
	 */
	public static void addNecessaryInfo(String userName, String from) {
		sharedParams.put("username", userName);
		sharedParams.put("from", from);
	}

	/**
	 * 添加第三方昵称、头像
	 */
	public static void addThirdPartyInfo(String nickName, String portrait) {
		sharedParams.put("nickname", nickName);
		sharedParams.put("portraitUrl", portrait);
	}

	public static void login(String userName, String from, String psd,
			Context context) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userName);
		params.put("from", from);
		params.put("password", psd);
		// deviceId carries UserSession.userLevel as a string.
		params.put("deviceId", UserSession.userLevel+"");
		params.put("os", "android");
		params.put("imei", DeviceInfo.getIMEI());
		params.put("channel", DeviceInfo.getMobileBrand());
		// RegisterCallback saves the credentials on success and posts the raw server status.
		new HttpRequest()
				.url(EnvConfig.userHost + "/userinfo/login.do")
				.params(params)
				.post(new RegisterCallback(context));
	}

	public static void register(Context context) {

		// Adds the device fields to the shared map just before sending it.
		sharedParams.put("os", "android");
		sharedParams.put("imei", DeviceInfo.getIMEI());
		sharedParams.put("channel", DeviceInfo.getMobileBrand());

		// Sent as a GET with the accumulated map; LoginCallback turns the result into status 1, a
		// known error code, or 11.
		new HttpRequest()
				.url(EnvConfig.userHost + "/userinfo/v2/regist.do")
				.params(sharedParams)
				.get(new LoginCallback(context));

	}

	public static void updatePwd(String number, String from, String psd,
			String mcode, Context context) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("from", from);
		params.put("mobile", number);
		params.put("password", psd);
		params.put("mcode", mcode);
		params.put("os", "android");
		params.put("imei", DeviceInfo.getIMEI());
		params.put("channel", DeviceInfo.getMobileBrand());
		// PasswordCallback saves the returned credentials on success and posts the server status.
		new HttpRequest()
				.url(EnvConfig.userHost + "/passport/userinfo/mdfpwd")
				.params(params)
				.post(new PasswordCallback(context));
	}

	public boolean getIsSuccess() {
		return success;
	}

	public int getStatus() {
		return status;
	}

}
