package com.brimelor.hua.canves;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog DrawBackDialogBuilder fills with its title, message and up to three buttons.
 */
public class DrawBackDialog extends Dialog {

	public DrawBackDialog(Context context, int theme) {
		super(context, theme);
	}
}
