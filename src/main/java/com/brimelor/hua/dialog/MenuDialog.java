package com.brimelor.hua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share sheet of a work or reply: one row per platform, then "取消". A platform row shares
 * the text (or the author's name when there is none) with the share link and the first picture.
 */
public class MenuDialog extends Dialog {

	static final String[] NAMES = { "微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博" };
	static final SHARE_MEDIA[] MEDIA = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
			SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA };

	public MenuDialog(final Context context, int uid, long id, String level, String content, String nickName,
			String ftype, int theme, final String imageUrl, final String shareUrl) {
		super(context, theme);
		final String text = (content == null || content.trim().length() == 0 ? nickName : content)
				+ (shareUrl == null ? "" : " " + shareUrl);
		SheetLayout sheet = new SheetLayout(context);
		for (int i = 0; i < NAMES.length; i++) {
			final SHARE_MEDIA media = MEDIA[i];
			sheet.addRow(NAMES[i], new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					ShareResultListener.share(context, media, text, imageUrl, null);
				}
			});
		}
		sheet.showIn(this);
	}
}
