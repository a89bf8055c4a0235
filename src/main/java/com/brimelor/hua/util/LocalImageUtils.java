/*
 * Decodes a raw resource as RGB_565, which uses 2 bytes per pixel and has no alpha, and closes the
 * stream in every case.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class LocalImageUtils {

	/** 读取本地图片资源 */
	public static Bitmap loadLocalImg(Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, options);
		} finally {
			try {
				// Runs after a successful decode or a thrown one, and an error on close is
				// swallowed, so the decode result is still returned.
				is.close();
			} catch (IOException e) {
			}
		}
	}
}
