/*
 * Runs on the loader thread: each message passes one queued task to the pool and then blocks for a
 * permit, so dispatching pauses while every pool thread is busy.
 */
package com.brimelor.hua.http;

import android.os.Handler;
import android.os.Message;

class LoaderHandler extends Handler {
	final LoaderThread thread;

	LoaderHandler(LoaderThread thread) {
		this.thread = thread;
	}

	@Override
	public void handleMessage(Message msg) {
		thread.loader.threadPool.execute(thread.loader.getTask());
		try {
			thread.loader.threadPoolSemaphore.acquire();
		} catch (InterruptedException e) {
		}
	}
}
