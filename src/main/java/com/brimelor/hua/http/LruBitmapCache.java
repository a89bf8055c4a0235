/*
 * LRU cache of bitmaps whose entries are weighed in bytes, to match the loader's byte capacity.
 */
package com.brimelor.hua.http;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class LruBitmapCache extends LruCache<String, Bitmap> {
	final ImageLoaderLocal loader;

	LruBitmapCache(ImageLoaderLocal loader, int maxSize) {
		super(maxSize);
		this.loader = loader;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// For example, 400 bytes per row times 100 rows counts as 40,000.
		return value.getRowBytes() * value.getHeight();
	}
}
