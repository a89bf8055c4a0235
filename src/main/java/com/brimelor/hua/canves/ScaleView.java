package com.brimelor.hua.canves;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Shows a picture under the drawing layers and moves and zooms with them (focusX/focusY is the
 * picture's offset). A long press picks the colour under the finger. Once moving and zooming
 * stop, a redraw task renders the picture once into cachedBitmap at the current offset.
 * Touch events come from the activity, in window coordinates.
 */
public class ScaleView extends View {
	int delayCounter;
	boolean isMoving, isZooming, isDrawing, isRefreshing;
	Bitmap sourceBitmap, cachedBitmap;
	float focusX, focusY;
	float scale = 1;
	/** Size factor that fits the source to the page width, 1 when the source is shown as is. */
	private float baseScale = 1;
	private float cacheX, cacheY;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Matrix matrix = new Matrix();
	private final int[] location = new int[2];
	private boolean is_long_press;
	private int colorText;
	private float downX, downY;
	private ColorProvider colorToastListener;
	private final Runnable longPressTask = new Runnable() {
		@Override public void run() {
			is_long_press = true;
			pickColor(downX, downY);
			if (colorToastListener != null) {
				colorToastListener.getColor();
			}
		}
	};

	public ScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Runs the redraw once the view has been idle for a moment. */
	Runnable redrawTask() {
		return new ScaleViewRedrawTask(this);
	}

	private void scheduleRedraw() {
		isRefreshing = false;
		delayCounter++;
		postDelayed(redrawTask(), 300);
	}

	/**
	 * With fit the picture is shown as wide as the page, otherwise pixel for pixel. The offset and
	 * zoom are kept.
	 */
	public void setBitmap(Bitmap bitmap, boolean fit) {
		sourceBitmap = bitmap;
		baseScale = fit && bitmap != null ? (float) getResources().getDisplayMetrics().widthPixels / bitmap.getWidth() : 1;
		scheduleRedraw();
		invalidate();
	}

	public Bitmap getBitmap() {
		return sourceBitmap;
	}

	/** Frees the cached rendering; the source belongs to the caller. */
	public void recycle() {
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
		}
		cachedBitmap = null;
		sourceBitmap = null;
	}

	/** Shows the picture in grey. */
	public void huiduhua() {
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		scheduleRedraw();
		invalidate();
	}

	/** Shows the picture in colour again. */
	public void huiduhua_back() {
		paint.setColorFilter(null);
		scheduleRedraw();
		invalidate();
	}

	public void setColorToastListener(ColorProvider listener) {
		this.colorToastListener = listener;
	}

	public boolean isIs_long_press() {
		return is_long_press;
	}

	public int getColorText() {
		return colorText;
	}

	private void pickColor(float x, float y) {
		if (sourceBitmap == null || sourceBitmap.isRecycled()) {
			return;
		}
		int bx = (int) ((x - focusX) / (scale * baseScale));
		int by = (int) ((y - focusY) / (scale * baseScale));
		if (bx >= 0 && by >= 0 && bx < sourceBitmap.getWidth() && by < sourceBitmap.getHeight()) {
			colorText = sourceBitmap.getPixel(bx, by);
		}
	}

	public void move(float dx, float dy) {
		focusX += dx;
		focusY += dy;
		clamp();
		scheduleRedraw();
	}

	public void scaleBegin(ScaleGestureDetector detector) {
		isZooming = true;
		isRefreshing = false;
		getLocationInWindow(location);
	}

	/** Zooms around the pinch centre and returns the new scale. */
	public float scale(ScaleGestureDetector detector) {
		float s = Math.max(PaintView.MIN_SCALE, Math.min(PaintView.MAX_SCALE, scale * detector.getScaleFactor()));
		float fx = detector.getFocusX() - location[0], fy = detector.getFocusY() - location[1];
		focusX = fx - (fx - focusX) * s / scale;
		focusY = fy - (fy - focusY) * s / scale;
		scale = s;
		return scale;
	}

	/** Ends a zoom: back to at least full size with no gap at the page edges, as PaintView does. */
	public void fitScreen() {
		isZooming = false;
		if (scale < 1) {
			scale = 1;
		}
		clamp();
		scheduleRedraw();
		invalidate();
	}

	private void clamp() {
		if (scale >= 1) {
			float min = getResources().getDisplayMetrics().widthPixels * (1 - scale);
			focusX = Math.max(min, Math.min(0, focusX));
			focusY = Math.max(min, Math.min(0, focusY));
		}
	}

	/** Renders the source at the current zoom and the given offset into a view-sized bitmap. */
	Bitmap renderBitmap(float x, float y) {
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
		}
		if (getWidth() == 0 || getHeight() == 0 || sourceBitmap.isRecycled()) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		matrix.setScale(scale * baseScale, scale * baseScale);
		matrix.postTranslate(x, y);
		new Canvas(bitmap).drawBitmap(sourceBitmap, matrix, paint);
		return bitmap;
	}

	/** Marks the offset cachedBitmap was rendered at; onDraw uses the cache only there. */
	void drawAt(float x, float y) {
		cacheX = x;
		cacheY = y;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		getLocationInWindow(location);
		float x = event.getX() - location[0], y = event.getY() - location[1];
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			isDrawing = true;
			is_long_press = false;
			downX = x;
			downY = y;
			postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if (is_long_press) {
				pickColor(x, y);
			} else if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				isMoving = true;
				removeCallbacks(longPressTask);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			removeCallbacks(longPressTask);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(longPressTask);
			is_long_press = false;
			isDrawing = false;
			isMoving = false;
			scheduleRedraw();
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (isRefreshing && cachedBitmap != null && !cachedBitmap.isRecycled() && cacheX == focusX && cacheY == focusY) {
			canvas.drawBitmap(cachedBitmap, 0, 0, null);
		} else if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			matrix.setScale(scale * baseScale, scale * baseScale);
			matrix.postTranslate(focusX, focusY);
			canvas.drawBitmap(sourceBitmap, matrix, paint);
		}
	}
}
