package com.brimelor.hua.canves;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One drawing layer: finger strokes are drawn into a square bitmap as wide as the screen. The
 * activity forwards its touch events here (in window coordinates), so the view itself takes no
 * touches from the view tree. A stroke is shown over the bitmap while the finger moves and drawn
 * into it on ACTION_UP; a second finger turns the gesture into a zoom and drops the stroke.
 * Undo and redo go through PaintUndoManager.
 */
public class PaintView extends View {
	/** Stroke widths in dp for the brush indexes of the tool menus. */
	private static final int[] BRUSH_SIZES = { 2, 4, 10, 20, 36 };
	static final float MIN_SCALE = 0.5f, MAX_SCALE = 4f;

	List<DrawnPath> undoList = new ArrayList<DrawnPath>();
	List<DrawnPath> redoList = new ArrayList<DrawnPath>();
	Bitmap paintBitmap;
	Canvas paintCanvas = new Canvas();
	ActionCallback actionCallback;
	int stepCount;
	/** true: eraser, false: brush. */
	public boolean b_3;

	private PaintUndoManager undoManager;
	private int mBrushColor = 0xff000000;
	private int mBrushAlpha = 255;
	private int brushIndex_pencil, brushIndex_eraser;
	float pencilWidth, eraserWidth;
	private boolean canDraw;
	private boolean zoom;
	private Path path;
	private Paint pathPaint;
	private float lastX, lastY;
	float scale = 1, transX, transY;
	private final Matrix matrix = new Matrix();
	private final int[] location = new int[2];

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBrushIndex_pencil(1);
		setBrushIndex_eraser(1);
		setDefaultBitMapByPath("");
	}

	/**
	 * Starts again from the picture at path, fitted to the page size, or from an empty page when
	 * path is blank or cannot be read. The history is cleared.
	 */
	public void setDefaultBitMapByPath(String path) {
		int size = pageSize();
		Bitmap bm = StringUtils.isBlank(path) ? null : BitmapFactory.decodeFile(path);
		if (bm == null) {
			paintBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		} else {
			paintBitmap = Bitmap.createBitmap(size, size * bm.getHeight() / bm.getWidth(), Bitmap.Config.ARGB_8888);
			new Canvas(paintBitmap).drawBitmap(Bitmap.createScaledBitmap(bm, paintBitmap.getWidth(), paintBitmap.getHeight(), true), 0, 0, null);
		}
		paintCanvas.setBitmap(paintBitmap);
		if (undoManager != null) {
			undoManager.recycle();
		}
		undoList.clear();
		redoList.clear();
		undoManager = new PaintUndoManager(this, paintBitmap);
		invalidate();
	}

	final int pageSize() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public void setListener(ActionCallback callback) {
		this.actionCallback = callback;
	}

	/** Turning drawing off drops a stroke still in progress. */
	public void setCanDraw(boolean canDraw) {
		this.canDraw = canDraw;
		if (!canDraw && path != null) {
			path = null;
			invalidate();
		}
	}

	public void toBrush() {
		b_3 = false;
	}

	public void toEraser() {
		b_3 = true;
	}

	public int getmBrushColor() {
		return mBrushColor;
	}

	public void setmBrushColor(int color) {
		this.mBrushColor = color;
	}

	public void setmBrushAlpha(int alpha) {
		this.mBrushAlpha = alpha;
	}

	public int getBrushIndex_pencil() {
		return brushIndex_pencil;
	}

	public void setBrushIndex_pencil(int index) {
		brushIndex_pencil = index;
		pencilWidth = BRUSH_SIZES[index] * getResources().getDisplayMetrics().density;
	}

	public int getBrushIndex_eraser() {
		return brushIndex_eraser;
	}

	public void setBrushIndex_eraser(int index) {
		brushIndex_eraser = index;
		eraserWidth = BRUSH_SIZES[index] * getResources().getDisplayMetrics().density;
	}

	public Bitmap getBitmap() {
		return paintBitmap;
	}

	public int getNumStroke() {
		return stepCount;
	}

	public boolean isZoom() {
		return zoom;
	}

	public void undo() {
		undoManager.undo();
		invalidate();
	}

	public void redo() {
		undoManager.redo();
		invalidate();
	}

	public boolean isUndoEmpty() {
		return undoManager.isUndoEmpty();
	}

	public boolean isRedoEmpty() {
		return undoManager.isRedoEmpty();
	}

	public void recycle() {
		undoManager.recycle();
		if (paintBitmap != null && !paintBitmap.isRecycled()) {
			paintBitmap.recycle();
		}
	}

	public void move(float dx, float dy) {
		transX += dx;
		transY += dy;
		clamp();
	}

	public void scaleBegin(ScaleGestureDetector detector) {
		getLocationInWindow(location);
	}

	/** Zooms around the pinch centre and returns the new scale. */
	public float scale(ScaleGestureDetector detector) {
		float s = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
		float fx = detector.getFocusX() - location[0], fy = detector.getFocusY() - location[1];
		transX = fx - (fx - transX) * s / scale;
		transY = fy - (fy - transY) * s / scale;
		scale = s;
		return scale;
	}

	public void scaleEnd() {
		zoom = false;
	}

	/** Back to at least full size, with no gap left at the page edges. */
	public void fitScreen() {
		if (scale < 1) {
			scale = 1;
		}
		clamp();
		invalidate();
	}

	private void clamp() {
		if (scale >= 1) {
			float min = pageSize() * (1 - scale);
			transX = Math.max(min, Math.min(0, transX));
			transY = Math.max(min, Math.min(0, transY));
		}
	}

	/** Events come from the activity; the view tree's own dispatch is not taken. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		getLocationInWindow(location);
		float x = (event.getX() - location[0] - transX) / scale;
		float y = (event.getY() - location[1] - transY) / scale;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (canDraw && !zoom) {
				path = new Path();
				path.moveTo(x, y);
				pathPaint = newPaint();
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			zoom = true;
			path = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (path != null && canDraw) {
				path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (path != null && canDraw) {
				path.lineTo(x, y);
				commitPath();
			}
			path = null;
			zoom = false;
			break;
		}
		invalidate();
		return true;
	}

	private Paint newPaint() {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setStrokeCap(Paint.Cap.ROUND);
		if (b_3) {
			p.setStrokeWidth(eraserWidth);
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		} else {
			p.setStrokeWidth(pencilWidth);
			p.setColor((mBrushColor & 0xffffff) | (mBrushAlpha << 24));
		}
		return p;
	}

	/** Draws the stroke in progress into the bitmap and adds it to the history. */
	final void commitPath() {
		if (path == null) {
			return;
		}
		paintCanvas.drawPath(path, pathPaint);
		undoManager.removeAllRedoList();
		undoManager.addPath(new DrawnPath(path, pathPaint));
		path = null;
		stepCount++;
		if (actionCallback != null) {
			actionCallback.callback(true);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (paintBitmap == null || paintBitmap.isRecycled()) {
			return;
		}
		matrix.setScale(scale, scale);
		matrix.postTranslate(transX, transY);
		canvas.save();
		canvas.concat(matrix);
		if (path != null && b_3) {
			// The eraser clears only inside this layer, so the layers beneath stay visible.
			int count = canvas.saveLayer(0, 0, paintBitmap.getWidth(), paintBitmap.getHeight(), null);
			canvas.drawBitmap(paintBitmap, 0, 0, null);
			canvas.drawPath(path, pathPaint);
			canvas.restoreToCount(count);
		} else {
			canvas.drawBitmap(paintBitmap, 0, 0, null);
			if (path != null) {
				canvas.drawPath(path, pathPaint);
			}
		}
		canvas.restore();
	}
}
