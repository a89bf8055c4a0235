/*
 * Routes the boolean from an ActionCallback to the activity: true calls add_color, false calls
 * reduction_color, with no guide handling.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.ActionCallback;

/**
 * 颜色操作结果回调。
 * 增加/减少当前颜色。
 */
class ColorCallback implements ActionCallback {
	final LMDSDrawingBoardActivity activity;

	ColorCallback(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(boolean isAdd) {
		if (isAdd) {
			activity.add_color();
		} else {
			activity.reduction_color();
		}
	}
}
