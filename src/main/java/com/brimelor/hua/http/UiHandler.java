/*
 * Applies load results to their views on the thread that created this handler.
 */
package com.brimelor.hua.http;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class UiHandler extends Handler {
	final ImageLoaderLocal loader;

	UiHandler(ImageLoaderLocal loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadResult loadResult = (LoadResult) msg.obj;
		ImageView imageView = loadResult.view;
		Bitmap bitmap = loadResult.bitmap;
		String url = loadResult.url;

		// A recycled view whose tag now holds a different URL keeps its current image, so the
		// stale result is dropped.
		if (imageView.getTag().toString().equals(url))
			imageView.setImageBitmap(bitmap);
	}
}
