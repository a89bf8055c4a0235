package com.brimelor.hua.view.largeview;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * What a SubsamplingScaleImageView shows: a bitmap in memory, or an image file or content uri
 * that is decoded when set.
 */
public final class ImageSource {

	final Bitmap bitmap;
	final Uri uri;

	private ImageSource(Bitmap bitmap, Uri uri) {
		this.bitmap = bitmap;
		this.uri = uri;
	}

	public static ImageSource bitmap(Bitmap bitmap) {
		return new ImageSource(bitmap, null);
	}

	public static ImageSource uri(Uri uri) {
		return new ImageSource(null, uri);
	}
}
