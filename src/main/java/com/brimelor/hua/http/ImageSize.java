/*
 * Holds the target width and height in pixels that getImageSize computes.
 */
package com.brimelor.hua.http;

class ImageSize {
	int width;
	int height;
	final ImageLoaderLocal loader;

	ImageSize(ImageLoaderLocal loader) {
		this.loader = loader;
	}
}
