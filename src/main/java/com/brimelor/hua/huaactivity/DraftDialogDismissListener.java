/*
 * Dialog button listener on the draft screen that only dismisses the dialog it was clicked in.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class DraftDialogDismissListener implements DialogInterface.OnClickListener {

	final DraftActivity activity;

	DraftDialogDismissListener(DraftActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
