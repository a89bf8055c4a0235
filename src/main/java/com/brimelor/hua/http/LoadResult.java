/*
 * Carries a decoded bitmap, with its target view and URL, from the loader to UiHandler.
 */
package com.brimelor.hua.http;

import android.graphics.Bitmap;
import android.widget.ImageView;

class LoadResult {
	Bitmap bitmap;
	ImageView view;
	String url;
	final ImageLoaderLocal loader;

	LoadResult(ImageLoaderLocal loader) {
		this.loader = loader;
	}
}
