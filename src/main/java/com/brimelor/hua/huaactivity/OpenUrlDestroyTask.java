/*
 * Destroys the activity's WebView on the UI thread and clears the field, so later code can test it
 * for null.
 */
package com.brimelor.hua.huaactivity;

class OpenUrlDestroyTask implements Runnable {

	final OpenUrlTimerTask task;

	OpenUrlDestroyTask(OpenUrlTimerTask t) {
		task = t;
	}

	public void run() {
		// destroy is called before the reference is dropped, so the view's resources are released,
		// not only unreferenced.
		task.activity.webView.destroy();
		task.activity.webView = null;
	}

}
