/*
 * Background thread with its own Looper; it creates the loader handler after Looper.prepare, then
 * signals addTask through poolSemaphore before it starts looping.
 */
package com.brimelor.hua.http;

import android.annotation.SuppressLint;
import android.os.Looper;

class LoaderThread extends Thread {
	final ImageLoaderLocal loader;

	LoaderThread(ImageLoaderLocal loader) {
		this.loader = loader;
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void run() {
		Looper.prepare();
		loader.loaderHandler = new LoaderHandler(this);
		loader.poolSemaphore.release();
		Looper.loop();

	}
}
