/*
 * Dismisses the dialog, then finishes the activity without calling saveDrawing, unlike
 * ExitConfirmListener.
 */
package com.brimelor.hua.canves;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
	final BlankDrawnActivity activity;

	FinishClickListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();

	}
}
