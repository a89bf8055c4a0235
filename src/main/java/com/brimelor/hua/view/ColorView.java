/*
 * Keeps the colour as an HSV triple plus an opaque int, with alpha held separately. Touch input
 * updates them, and onDraw paints the bands and markers from them. onSizeChanged lays out all four
 * band rectangles, which both onDraw and onTouchEvent depend on. setColor, setHistory_colors and a
 * tap on a recent colour all keep now_index and is_need_rember in step with the history list.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A colour picker drawn in four bands: a saturation/brightness square for the current hue, a hue
 * bar, an alpha bar and a row of recent colours. Touching a band changes the colour; picking a
 * recent colour marks it so the caller can move it to the front instead of adding it again.
 */
public class ColorView extends View {

	private static final int HISTORY_SLOTS = 8;
	/**
	 * Hue in degrees from 0 to below 360, then saturation and value, each from 0 to 1.
	 */
	private final float[] hsv = new float[] { 0f, 0f, 0f };
	private int color = Color.BLACK;
	private int mAlpha = 255;
	private List<Integer> history_colors;
	/** Index in history_colors of the colour shown, valid when is_need_rember is false. */
	private int now_index;
	/** True when the colour is not one of the recent colours, so it must be remembered. */
	private boolean is_need_rember = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF svRect = new RectF(), hueRect = new RectF(), alphaRect = new RectF(), historyRect = new RectF();
	private RectF touched;


	public ColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		// Alpha is forced to ff; the separate alpha value is left untouched.
		this.color = color | 0xff000000;
		Color.colorToHSV(color, hsv);
		// Set before matching, so a colour that is not found in the history stays marked to be
		// remembered.
		is_need_rember = true;
		matchHistory();
		invalidate();
	}

	/** The chosen colour, always opaque; the alpha is read with getmAlpha. */
	public int getColor() {
		return color;
	}

	public int getmAlpha() {
		return mAlpha;
	}

	public void setHistory_colors(List<Integer> colors) {
		this.history_colors = colors;
		matchHistory();
		invalidate();
	}

	public boolean isIs_need_rember() {
		return is_need_rember;
	}

	public int getNow_index() {
		return now_index;
	}

	private void matchHistory() {
		if (history_colors == null) {
			return;
		}
		// Matches with Integer equality against the opaque colour, so a history entry with alpha
		// below ff never matches; when there is no match, now_index keeps its old value.
		int index = history_colors.indexOf(color);
		if (index >= 0) {
			now_index = index;
			is_need_rember = false;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float d = getResources().getDisplayMetrics().density, pad = 8 * d, band = 28 * d;
		// The bands are stacked upward from the bottom; e.g. at density 2 and a height of 800, pad
		// is 16 and band is 56, giving history 728 to 784, alpha 656 to 712, hue 584 to 640, and
		// the square 16 to 568.
		historyRect.set(pad, h - pad - band, w - pad, h - pad);
		alphaRect.set(pad, historyRect.top - pad - band, w - pad, historyRect.top - pad);
		hueRect.set(pad, alphaRect.top - pad - band, w - pad, alphaRect.top - pad);
		// Math.max keeps the square's bottom from going above its top on very short views.
		svRect.set(pad, pad, w - pad, Math.max(pad, hueRect.top - pad));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int hueColor = Color.HSVToColor(new float[] { hsv[0], 1f, 1f });
		// A horizontal white-to-hue gradient is overlaid with a vertical transparent-to-black one,
		// so saturation grows to the right and brightness falls downward.
		paint.setShader(new ComposeShader(
				new LinearGradient(svRect.left, 0, svRect.right, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP),
				new LinearGradient(0, svRect.top, 0, svRect.bottom, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP),
				PorterDuff.Mode.SRC_OVER));
		canvas.drawRect(svRect, paint);
		int[] hues = new int[7];
		for (int i = 0; i < 7; i++) {
			// Seven stops every 60 degrees, from 0 to 360, so both ends of the bar are red.
			hues[i] = Color.HSVToColor(new float[] { i * 60f, 1f, 1f });
		}
		paint.setShader(new LinearGradient(hueRect.left, 0, hueRect.right, 0, hues, null, Shader.TileMode.CLAMP));
		canvas.drawRect(hueRect, paint);
		// Runs from fully transparent to opaque in the current colour.
		paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, color & 0x00ffffff, color,
				Shader.TileMode.CLAMP));
		canvas.drawRect(alphaRect, paint);
		paint.setShader(null);
		float slot = historyRect.width() / HISTORY_SLOTS;
		// At most 8 recent colours are drawn, each in its own slot with a 2 px gap on either side.
		for (int i = 0; history_colors != null && i < Math.min(HISTORY_SLOTS, history_colors.size()); i++) {
			paint.setColor(history_colors.get(i));
			canvas.drawRect(historyRect.left + i * slot + 2, historyRect.top, historyRect.left + (i + 1) * slot - 2,
					historyRect.bottom, paint);
		}
		// Markers: the picked point, the hue and the alpha positions.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		// The marker is black on bright colours and white on dark ones, so it stays visible.
		paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
		// Saturation maps to x, and value maps to y inverted, so full brightness sits at the top.
		canvas.drawCircle(svRect.left + hsv[1] * svRect.width(), svRect.top + (1 - hsv[2]) * svRect.height(), 12, paint);
		paint.setColor(Color.BLACK);
		float hx = hueRect.left + hsv[0] / 360f * hueRect.width();
		canvas.drawRect(hx - 4, hueRect.top, hx + 4, hueRect.bottom, paint);
		float ax = alphaRect.left + mAlpha / 255f * alphaRect.width();
		canvas.drawRect(ax - 4, alphaRect.top, ax + 4, alphaRect.bottom, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	private static float fraction(float v, float from, float size) {
		// Clamps to the range 0 to 1 and returns 0 for an empty band before layout; e.g. v = 150,
		// from = 100, size = 200 gives 0.25.
		return size <= 0 ? 0 : Math.max(0f, Math.min(1f, (v - from) / size));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		// The band is chosen only on the down event and kept for the whole gesture, so dragging
		// outside it still edits that band, clamped by fraction.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touched = null;
			for (RectF r : new RectF[] { svRect, hueRect, alphaRect, historyRect }) {
				if (r.contains(x, y)) {
					touched = r;
				}
			}
		}
		if (touched == null) {
			// Returning false on a down event outside every band means the rest of that gesture is
			// not delivered here.
			return false;
		}
		if (touched == svRect) {
			hsv[1] = fraction(x, svRect.left, svRect.width());
			hsv[2] = 1 - fraction(y, svRect.top, svRect.height());
			color = Color.HSVToColor(hsv);
			is_need_rember = true;
		} else if (touched == hueRect) {
			// Hue is capped at 359.9, so the right edge does not give 360.
			hsv[0] = Math.min(359.9f, 360f * fraction(x, hueRect.left, hueRect.width()));
			color = Color.HSVToColor(hsv);
			is_need_rember = true;
		} else if (touched == alphaRect) {
			// Alpha does not touch color or is_need_rember, because the stored colour stays
			// opaque.
			mAlpha = Math.round(255 * fraction(x, alphaRect.left, alphaRect.width()));
		} else if (event.getAction() == MotionEvent.ACTION_UP && history_colors != null) {
			// A recent colour is picked only when the finger lifts; e.g. at fraction 0.325 the
			// slot is 2, and the far right edge gives 8, which the check below rejects, as it also
			// rejects empty slots.
			int index = (int) (fraction(x, historyRect.left, historyRect.width()) * HISTORY_SLOTS);
			if (index < Math.min(HISTORY_SLOTS, history_colors.size())) {
				color = history_colors.get(index);
				Color.colorToHSV(color, hsv);
				now_index = index;
				is_need_rember = false;
			}
		}
		invalidate();
		return true;
	}
}
