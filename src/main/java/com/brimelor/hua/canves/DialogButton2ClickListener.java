/*
 * Bridges a view click on the dialog's second button to the builder's button2Listener. It also
 * passes the dialog and BUTTON_POSITIVE, so the code alone does not tell the buttons apart.
 */
package com.brimelor.hua.canves;

import android.content.DialogInterface;
import android.view.View;

class DialogButton2ClickListener implements View.OnClickListener {
	final DrawBackDialogBuilder builder;
	private final DrawBackDialog dialog;

	DialogButton2ClickListener(DrawBackDialogBuilder builder, DrawBackDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override public void onClick(View v) {
		builder.button2Listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
