/*
 * Runs a background loop that publishes a dot count every 400 ms, while onProgressUpdate applies
 * it to the view's dotsView on the UI thread. The constructor sets view.loading, so the loop
 * starts running at once.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Animates the LoadingView's dots (".", "..", "...") every 400 ms until stop() clears loading.
 */
class LoadTask extends AsyncTask<Void, Integer, Void> {
	final LoadingView view;
	final Context context;

	LoadTask(LoadingView view, Context context) {
		this.view = view;
		this.context = context;
		view.loading = true;
	}

	@Override
	protected Void doInBackground(Void... params) {
		int step = 0;
		while (view.loading) {
			// Cycles through 1, 2, 3, 1 and so on, because step values 0, 1, 2 and 3 map to 1, 2,
			// 3 and 1.
			publishProgress(step++ % 3 + 1);
			try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				// An interrupt ends the loop even while loading is still true.
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		view.dotsView.setText("...".substring(0, values[0]));
	}
}
