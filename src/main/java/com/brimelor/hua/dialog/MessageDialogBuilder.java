package com.brimelor.hua.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds the app's confirm dialogs: a message with a positive and a negative button.
 */
public class MessageDialogBuilder extends AlertDialog.Builder {

	public MessageDialogBuilder(Context context) {
		super(context);
	}
}
