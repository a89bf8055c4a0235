/*
 * Handles the cancel button of the work-delete confirmation dialog by cancelling that dialog and
 * doing nothing else.
 */
package com.brimelor.hua.huaadapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final WorkAdapter adapter;

	CancelClickListener(WorkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
