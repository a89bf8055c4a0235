/*
 * Dialog button handler that only dismisses the dialog; onClick never uses the stored activity
 * reference.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

/**
 * 对话框取消按钮监听器。
 * 点击后仅关闭对话框，不做其他操作。
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final LMDSDrawingBoardActivity activity;

	DismissDialogListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
