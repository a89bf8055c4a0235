package com.brimelor.hua.view.largeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.brimelor.hua.view.TouchImageView;

import java.io.InputStream;

/**
 * A zoomable view for large pictures. An image given by uri is decoded at a reduced sample size,
 * so that neither side exceeds 2048 px.
 */
public class SubsamplingScaleImageView extends TouchImageView {

	private static final int MAX_SIDE = 2048;


	public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(ImageSource source) {
		setImageBitmap(source.uri == null ? source.bitmap : decode(source));
	}

	/** Returns null when the uri cannot be read. */
	private Bitmap decode(ImageSource source) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = getContext().getContentResolver().openInputStream(source.uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inSampleSize = 1;
			while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			in = getContext().getContentResolver().openInputStream(source.uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
