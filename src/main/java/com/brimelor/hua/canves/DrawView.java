package com.brimelor.hua.canves;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One page of BlankDrawnActivity. Brush and eraser sizes are set directly (the size bar's value,
 * in dp) instead of by menu index.
 */
public class DrawView extends PaintView {
	private int brush_pencil, brush_eraser;

	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getBrush_pencil() {
		return brush_pencil;
	}

	public void setBrush_pencil(int size) {
		brush_pencil = size;
		pencilWidth = size * getResources().getDisplayMetrics().density;
	}

	public int getBrush_eraser() {
		return brush_eraser;
	}

	public void setBrush_eraser(int size) {
		brush_eraser = size;
		eraserWidth = size * getResources().getDisplayMetrics().density;
	}

	public void setAll(int color, int eraserSize, int brushSize, int alpha, boolean brushMode) {
		setmBrushColor(color);
		setBrush_eraser(eraserSize);
		setBrush_pencil(brushSize);
		setmBrushAlpha(alpha);
		if (brushMode) {
			toBrush();
		} else {
			toEraser();
		}
	}

	/** Back to full size at the top left, as a new page starts. */
	public void fitAllScreen() {
		scale = 1;
		transX = 0;
		transY = 0;
		invalidate();
	}

	/** Finishes a stroke still in progress, so the bitmap holds everything before it is saved. */
	public void saveBox() {
		commitPath();
	}
}
