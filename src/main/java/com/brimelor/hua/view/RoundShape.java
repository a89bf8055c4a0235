/*
 * Fills the shape's bounds with a rounded rectangle whose corner radius is half its height, so the
 * short ends become semicircles. The colour is read from the view on every draw.
 */
package com.brimelor.hua.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * The pill-shaped background of a RoundTextViewIn, filled with its centerBackgroundColor.
 */
class RoundShape extends Shape {
	final RoundTextViewIn view;
	private final RectF rect = new RectF();

	RoundShape(RoundTextViewIn view) {
		this.view = view;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		paint.setColor(view.centerBackgroundColor);
		paint.setAntiAlias(true);
		rect.set(0, 0, getWidth(), getHeight());
		// getHeight returns a float, so a height of 25 gives a radius of 12.5.
		float radius = getHeight() / 2;
		canvas.drawRoundRect(rect, radius, radius, paint);
	}
}
