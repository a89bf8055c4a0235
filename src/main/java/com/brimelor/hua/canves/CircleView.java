package com.brimelor.hua.canves;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Brush size preview: a disc of the inner colour with a ring of the brush's radius on it.
 */
public class CircleView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int ringColor, innerColor, innerSize, ringSize, radius;

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRingCicleColor(int color) {
		ringColor = color;
		invalidate();
	}

	public void setInnerCicleColor(int color) {
		innerColor = color;
		invalidate();
	}

	/** Diameter of the disc. */
	public void setInnerCicleSize(int size) {
		innerSize = size;
		invalidate();
	}

	/** Width of the ring line. */
	public void setRingCicleSize(int size) {
		ringSize = size;
		invalidate();
	}

	/** Radius of the ring, the brush's half size. */
	public void setCiclre(int radius) {
		this.radius = radius;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(innerColor);
		canvas.drawCircle(cx, cy, innerSize / 2f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringSize);
		paint.setColor(ringColor);
		canvas.drawCircle(cx, cy, radius, paint);
	}
}
