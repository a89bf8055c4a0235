/*
 * Runs on a pool thread: it decodes one file at the size of its target view, caches the bitmap and
 * posts the result to the UI handler.
 */
package com.brimelor.hua.http;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

class LoadImageTask implements Runnable {
	final ImageLoaderLocal loader;
	private final ImageView view;
	private final String url;

	LoadImageTask(ImageLoaderLocal loader, ImageView imageView, String urlString) {
		this.loader = loader;
		view = imageView;
		url = urlString;
	}

	@Override
	public void run() {
		ImageSize size = loader.getImageSize(view);
		int reqwidth = size.width;
		int reqheight = size.height;

		Bitmap bitmap = loader.decodeSampledBitmap(url, reqwidth, reqheight);
		loader.addBitmapToCache(url, bitmap);

		LoadResult loadResult = new LoadResult(loader);
		// Re-reading the cache means a copy cached earlier for the same URL wins; the value is
		// null if the decode failed and nothing was cached.
		loadResult.bitmap = loader.getBitmapFromCache(url);
		loadResult.view = view;
		loadResult.url = url;
		Message msg = Message.obtain();
		msg.obj = loadResult;
		loader.uiHandler.sendMessage(msg);
		// Returning the permit lets the loader thread dispatch the next task.
		loader.threadPoolSemaphore.release();
	}
}
