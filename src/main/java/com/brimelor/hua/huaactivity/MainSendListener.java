package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 发布入口: 0 原创画布, 1 临摹模板, 2 图文。
 */
class MainSendListener implements DialogInterface.OnClickListener {
	private static final Class<?>[] targets = { OriginalActivity.class,
			SendComicActivity.class, SendImageTextActivity.class };
	final MainActivity activity;

	MainSendListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, targets[which]));
	}
}
