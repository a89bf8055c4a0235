package com.brimelor.hua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share sheet of an event page. Weibo gets the page's own Weibo text (shareSina) when it has
 * one; the others get title, content and link. After a share the page's return url is requested.
 */
public class ShareCommonDialog extends Dialog {

	public ShareCommonDialog(final Context context, int theme, final String shareUrl, final String shareRetUrl,
			final String shareTitle, final String shareContent, final String shareImg, final String shareSina) {
		super(context, theme);
		SheetLayout sheet = new SheetLayout(context);
		for (int i = 0; i < MenuDialog.NAMES.length; i++) {
			final SHARE_MEDIA media = MenuDialog.MEDIA[i];
			sheet.addRow(MenuDialog.NAMES[i], new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					String text = shareTitle + " " + (shareContent == null ? "" : shareContent) + " "
							+ (shareUrl == null ? "" : shareUrl);
					if (media == SHARE_MEDIA.SINA && shareSina != null && shareSina.trim().length() > 0) {
						text = shareSina;
					}
					ShareResultListener.share(context, media, text, shareImg, shareRetUrl);
				}
			});
		}
		sheet.showIn(this);
	}
}
