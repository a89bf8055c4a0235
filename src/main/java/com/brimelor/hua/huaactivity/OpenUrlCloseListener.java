/*
 * Closes the web page screen when its close control is clicked.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class OpenUrlCloseListener implements View.OnClickListener {

	final OpenUrlActivity activity;

	OpenUrlCloseListener(OpenUrlActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
