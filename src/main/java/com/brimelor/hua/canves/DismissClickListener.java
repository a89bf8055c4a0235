/*
 * Dialog button handler whose only effect is dismissing the dialog it is attached to.
 */
package com.brimelor.hua.canves;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final BlankDrawnActivity activity;

	DismissClickListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
