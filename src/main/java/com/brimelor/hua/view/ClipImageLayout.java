package com.brimelor.hua.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brimelor.hua.common.AppState;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the picture at AppState.currentSavePath under a square frame. The picture can be zoomed
 * and moved; clip() returns the part inside the frame and saveToLocal stores it as a PNG in
 * AppState.userHeadDir.
 */
public class ClipImageLayout extends FrameLayout {

	private final TouchImageView imageView;
	/** Gap between the frame and the left and right edges. */
	private final int framePadding;


	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePadding = (int) (20 * getResources().getDisplayMetrics().density);
		imageView = new TouchImageView(context);
		imageView.setImageBitmap(loadImage(AppState.currentSavePath));
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(new View(context) {
			private final Paint paint = new Paint();

			@Override
			protected void onDraw(Canvas canvas) {
				int side = frameSide(), top = (getHeight() - side) / 2;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xaa000000);
				canvas.drawRect(0, 0, getWidth(), top, paint);
				canvas.drawRect(0, top + side, getWidth(), getHeight(), paint);
				canvas.drawRect(0, top, framePadding, top + side, paint);
				canvas.drawRect(framePadding + side, top, getWidth(), top + side, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.WHITE);
				paint.setStrokeWidth(2);
				canvas.drawRect(framePadding, top, framePadding + side, top + side, paint);
			}
		}, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private int frameSide() {
		return Math.max(1, Math.min(getWidth() - 2 * framePadding, getHeight()));
	}

	/** Decodes the file at a sample size that keeps both sides under 2048 px; null if unreadable. */
	private static Bitmap loadImage(String path) {
		if (path == null || !new File(path).exists()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		while (options.outWidth / options.inSampleSize > 2048 || options.outHeight / options.inSampleSize > 2048) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** The part of the picture inside the frame, as shown on screen. */
	public Bitmap clip() {
		Bitmap shown = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
		imageView.draw(new Canvas(shown));
		int side = Math.min(frameSide(), Math.min(shown.getWidth() - framePadding, shown.getHeight()));
		if (side <= 0) {
			return shown;
		}
		return Bitmap.createBitmap(shown, framePadding, (shown.getHeight() - side) / 2, side, side);
	}

	/** Writes the bitmap to a new file in AppState.userHeadDir and returns its path, or null on failure. */
	public String saveToLocal(Bitmap bitmap) {
		File dir = new File(AppState.userHeadDir);
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}
}
