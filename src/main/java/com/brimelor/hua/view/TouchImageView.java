/*
 * One Matrix holds the image transform and scale tracks the zoom it applies, so the two must
 * change together. Every touch goes to a pinch detector and a gesture detector. Pinches and
 * double-taps go through zoomBy, and drags move the matrix only while zoomed. fitImage resets both
 * the matrix and the scale whenever the drawable or the view size changes.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.brimelor.hua.canves.ColorProvider;

/**
 * An image fitted to the view that can be pinched (up to 4x), dragged once zoomed and
 * double-tapped to zoom in or back. A single tap calls the dismiss callback set with setIvDismiss.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_SCALE = 4f;
	private Matrix matrix;
	/** Zoom relative to the fitted size. */
	private float scale = 1f;
	/**
	 * Optional. Each confirmed single tap calls its getColor.
	 */
	private ColorProvider ivDismiss;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		matrix = new Matrix();
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (ivDismiss != null) {
					ivDismiss.getColor();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// A zoomed image goes back to the fit. A fitted one zooms to 2x around the tapped
				// point.
				if (scale > 1f) {
					fitImage();
				} else {
					zoomBy(2f, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// At the fit, drags leave the image where it is.
				if (scale > 1f) {
					matrix.postTranslate(-dx, -dy);
					setImageMatrix(matrix);
				}
				return true;
			}
		});
		// Usually returns early, since the width is still 0 here. onSizeChanged fits the image
		// once the view is laid out.
		fitImage();
	}

	public void setIvDismiss(ColorProvider ivDismiss) {
		this.ivDismiss = ivDismiss;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	/** Scales the image to fit inside the view, centred. */
	private void fitImage() {
		Drawable d = getDrawable();
		// Also reached from the ImageView constructor, before the matrix exists.
		if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		// The smaller ratio makes the whole image fit. A 400x200 image in a 200x300 view gives
		// min(0.5, 1.5) = 0.5, so it is drawn at 200x100 and shifted (300 - 100) / 2 = 100 px
		// down.
		float s = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(s, s);
		matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2, (getHeight() - d.getIntrinsicHeight() * s) / 2);
		scale = 1f;
		setImageMatrix(matrix);
	}

	private void zoomBy(float factor, float x, float y) {
		// Clamps the total zoom to 1..4. At scale 3, a factor of 2 gives 4, so the matrix is
		// scaled by 4/3 about the focus. A result of exactly 1 refits, which also recentres the
		// image.
		float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
		if (target == 1f) {
			fitImage();
			return;
		}
		// The matrix already holds the current scale, so only the ratio is applied.
		matrix.postScale(target / scale, target / scale, x, y);
		scale = target;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event. Returning true keeps the rest of the gesture coming to
		// this view.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
