/*
 * Dialog button listener for the draft backup screen; it cancels the dialog it was clicked in and
 * does nothing else.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class DraftBackUpCancelListener implements DialogInterface.OnClickListener {

	final DraftBackUpActivity activity;

	DraftBackUpCancelListener(DraftBackUpActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
