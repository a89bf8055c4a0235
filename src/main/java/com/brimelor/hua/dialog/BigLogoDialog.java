/*
 * Dialog that shows one image loaded by Universal Image Loader and closes on any touch. The
 * constructors store the URL and the suffix, and onCreate builds the display options, inflates the
 * layout and starts the load. The URL is cut at its first "!" and the suffix is appended in its
 * place.
 */
package com.brimelor.hua.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;

public class BigLogoDialog extends Dialog {

	private ImageView logoView;
	private DisplayImageOptions displayOptions;
	private String imageUrl;
	private String imageSuffix;

	private LayoutInflater inflater;

	public BigLogoDialog(Context context) {
		// Both strings are empty, so the display URL built in onCreate is empty too.
		this(context, "", "");
	}

	public BigLogoDialog(Context context, int theme, String imageUrl,
			String imageSuffix) {
		super(context, theme);
		this.imageUrl = imageUrl;
		this.imageSuffix = imageSuffix;
		inflater = LayoutInflater.from(context);
	}

	public BigLogoDialog(Context context, String imageUrl, String imageSuffix) {
		super(context);
		this.imageUrl = imageUrl;
		this.imageSuffix = imageSuffix;
		inflater = LayoutInflater.from(context);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One placeholder drawable covers loading, an empty URI and a failed load. RGB_565 uses 2
		// bytes per pixel instead of 4 and drops alpha.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_draw)
				.showImageForEmptyUri(R.drawable.bg_draw)
				.showImageOnFail(R.drawable.bg_draw).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		setContentView(inflater.inflate(R.layout.layout_logo, null));
		setCancelable(true);
		logoView = (ImageView) findViewById(R.id.logoImageView);
		// 去掉"!"之后的部分，换成指定的后缀
		String[] temImage = imageUrl.split("!");
		String displayUrl = temImage[0] + imageSuffix;
		ImageLoader.getInstance().displayImage(displayUrl, logoView,
				displayOptions);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch on the dialog closes it, and returning true consumes the event.
		dismiss();
		return true;
	}

}
