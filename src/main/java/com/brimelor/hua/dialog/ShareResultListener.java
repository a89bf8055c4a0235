package com.brimelor.hua.dialog;

import android.content.Context;

import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

/**
 * Reports the outcome of a share with a toast. After a share that went through, a non-blank
 * returnUrl is requested, so that the page that asked for the share learns of it.
 */
class ShareResultListener implements SnsPostListener {
	private final Context context;
	private final String returnUrl;

	/** Shares the text and picture to the platform; the outcome comes back to this listener. */
	static void share(Context context, SHARE_MEDIA media, String text, String imageUrl, String returnUrl) {
		UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");
		controller.setShareContent(text);
		controller.setShareMedia(new UMImage(context, imageUrl));
		controller.postShare(context, media, new ShareResultListener(context, returnUrl));
	}

	ShareResultListener(Context context, String returnUrl) {
		this.context = context;
		this.returnUrl = returnUrl;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA media, int status, SocializeEntity entity) {
		if (status != 200) {
			ToastHelper.showCenterToast("分享失败", context);
			return;
		}
		ToastHelper.showCenterToast("分享成功", context);
		if (returnUrl != null && returnUrl.trim().length() > 0) {
			AppState.downloadQueue.get(returnUrl, new AsyncResponseHandler());
		}
	}
}
