/*
 * Dialog button handler that only dismisses the dialog and leaves the activity and its pages
 * untouched.
 */
package com.brimelor.hua.canves;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final BlankDrawnActivity activity;

	CancelClickListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
