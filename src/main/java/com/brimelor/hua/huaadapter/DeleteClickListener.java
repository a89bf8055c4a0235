/*
 * Runs when the user confirms deleting a work. It builds the session parameters plus the work id
 * as pid, shows a non-cancelable "deleting" loading dialog, and posts to the delete endpoint on
 * imsHost. DeleteCallback receives the result, and the adapter's handler later dismisses the
 * dialog.
 */
package com.brimelor.hua.huaadapter;

import android.content.DialogInterface;

import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.util.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

class DeleteClickListener implements DialogInterface.OnClickListener {
	final WorkAdapter adapter;
	private final long paintingId;
	private final int position;
	private final String type;

	DeleteClickListener(WorkAdapter adapter, long paintingId, int position, String type) {
		this.adapter = adapter;
		this.paintingId = paintingId;
		this.position = position;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken", UserSession.accessToken);
		// The guard keeps a second loading dialog from being stacked on one already visible.
		if (!LoadingDialog.isShowing()) {
			LoadingDialog
			.show(adapter.context, "正在删除", false, false);
		}
		params.put("pid", paintingId + "");
		String url = EnvConfig.imsHost
				+ "/user/paintings/del";
		new HttpRequest().url(url).params(params).post(new DeleteCallback(this, position, type));
	}
}
