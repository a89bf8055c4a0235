// Stand-in for the Tencent open SDK (com.tencent.tauth, QQ sign-in), not the real SDK. No QQ app or server is
// contacted: login() answers on the main thread with a JSON holding a fixed openid (system property
// hua.sso.uid if set, else "stub-qq-user"), an access_token and expires_in. Who the user is stays for the
// app's backend.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private String openId;

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		final String id = System.getProperty("hua.sso.uid", "stub-qq-user");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				JSONObject response = new JSONObject();
				try {
					response.put("openid", id).put("access_token", "stub-token").put("expires_in", "7776000");
				} catch (JSONException e) {
					listener.onError(new UiError(-1, e.getMessage(), null));
					return;
				}
				listener.onComplete(response);
			}
		});
		return 0;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/** The stand-in keeps no token. */
	public void setAccessToken(String accessToken, String expiresIn) {
	}
}
