// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real SDK. No platform app or server is
// contacted: a share reports success, a sign-in hands out a fixed id for the platform (system property
// hua.sso.uid if set, else "stub-<platform>-user") with a screen name and picture address, and removing
// an authorization succeeds. Results come back on the main thread, as the real SDK delivers them. Who
// the user is stays for the app's backend.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	private final SocializeEntity entity;
	private final SocializeConfig config = new SocializeConfig();
	public String shareContent;
	public UMImage shareImage;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage image) {
		shareImage = image;
	}

	private static String userId(SHARE_MEDIA media) {
		return System.getProperty("hua.sso.uid", "stub-" + media.name().toLowerCase() + "-user");
	}

	/** Sina keys its user by "uid", the other platforms by "openid". */
	private static String idKey(SHARE_MEDIA media) {
		return media == SHARE_MEDIA.SINA ? "uid" : "openid";
	}

	private static void post(Runnable result) {
		new Handler(Looper.getMainLooper()).post(result);
	}

	public void postShare(Context context, final SHARE_MEDIA media, final SnsPostListener listener) {
		listener.onStart();
		post(new Runnable() {
			public void run() {
				listener.onComplete(media, 200, entity);
			}
		});
	}

	public void doOauthVerify(Context context, final SHARE_MEDIA media, final UMAuthListener listener) {
		listener.onStart(media);
		post(new Runnable() {
			public void run() {
				Bundle value = new Bundle();
				value.putString(idKey(media), userId(media));
				value.putString("access_token", "stub-token");
				listener.onComplete(value, media);
			}
		});
	}

	public void getPlatformInfo(Context context, final SHARE_MEDIA media, final UMDataListener listener) {
		listener.onStart();
		post(new Runnable() {
			public void run() {
				Map<String, Object> info = new HashMap<String, Object>();
				info.put(idKey(media), userId(media));
				info.put("screen_name", media.name().toLowerCase() + "用户");
				info.put("profile_image_url", "http://" + media.name().toLowerCase() + ".example/avatar/" + userId(media) + ".png");
				listener.onComplete(200, info);
			}
		});
	}

	public void deleteOauth(Context context, SHARE_MEDIA media, final SocializeClientListener listener) {
		listener.onStart();
		post(new Runnable() {
			public void run() {
				listener.onComplete(200, entity);
			}
		});
	}
}
