/*
 * Shows one sheet row per reason; tapping a row closes the sheet and posts that reason with the
 * session's values, the token and the item's id, nickname and title, and ReportResultCallback
 * turns the reply into a toast.
 */
package com.brimelor.hua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;

/**
 * Asks why an item is reported and posts the report (apiHost/complain/save: uid, deviceId, atoken,
 * rid, nickname, title, reason). The result is shown as a toast.
 */
public class ReportDialog extends Dialog {

	private static final String[] REASONS = { "色情低俗", "广告骚扰", "政治敏感", "人身攻击", "其他" };

	public ReportDialog(final Context context, final String token, int theme, final long resourceId,
			final String nickName, final String title) {
		super(context, theme);
		SheetLayout sheet = new SheetLayout(context);
		// The loop variable is final, so each row's listener captures its own reason.
		for (final String reason : REASONS) {
			sheet.addRow(reason, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					// Every value is concatenated with "", so a null argument is sent as the text
					// "null" instead of failing.
					new HttpRequest().url(EnvConfig.apiHost + "/complain/save")
							.addParams("uid", UserSession.uid + "")
							.addParams("deviceId", UserSession.userLevel + "")
							.addParams("atoken", token + "")
							.addParams("rid", resourceId + "")
							.addParams("nickname", nickName + "")
							.addParams("title", title + "")
							.addParams("reason", reason)
							.post(new ReportResultCallback(context));
				}
			});
		}
		sheet.showIn(this);
	}
}
