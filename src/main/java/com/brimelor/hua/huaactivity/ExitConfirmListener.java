/*
 * Dialog button handler that dismisses the dialog and then finishes the drawing activity without
 * calling saveDrawing.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

/**
 * 对话框确认按钮监听器。
 * 点击后关闭对话框并结束当前 Activity。
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	final LMDSDrawingBoardActivity activity;

	ExitConfirmListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
