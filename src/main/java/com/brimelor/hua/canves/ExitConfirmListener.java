/*
 * On confirm, saves the drawing synchronously on the thread delivering the click, then finishes
 * the activity without dismissing the dialog first.
 */
package com.brimelor.hua.canves;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final BlankDrawnActivity activity;

	ExitConfirmListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		activity.saveDrawing();
		activity.finish();

	}
}
