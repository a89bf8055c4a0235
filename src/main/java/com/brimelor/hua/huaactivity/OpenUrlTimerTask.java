/*
 * A timer job that leaves the timer's thread and posts the WebView teardown to the UI thread.
 */
package com.brimelor.hua.huaactivity;

import java.util.TimerTask;

class OpenUrlTimerTask extends TimerTask {
	final OpenUrlActivity activity;

	OpenUrlTimerTask(OpenUrlActivity act) {
		activity = act;
	}

	public void run() {
		// WebView methods must be called on the UI thread, so the destroy work is posted there.
		activity.runOnUiThread(new OpenUrlDestroyTask(this));
	}

}
