/*
 * Dialog button handler that calls saveDrawing on the click thread and only then finishes the
 * drawing activity.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

/**
 * 对话框按钮监听器。
 * 点击后保存作品并结束当前 Activity。
 */
class ClearAndExitListener implements DialogInterface.OnClickListener {
	final LMDSDrawingBoardActivity activity;

	ClearAndExitListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveDrawing();
		activity.finish();
	}
}
