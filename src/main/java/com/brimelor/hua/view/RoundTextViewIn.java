/*
 * A single-line TextView with a ShapeDrawable background built on RoundShape, which shortens its
 * text in the middle to fit. setMultiViewText stores the text and resets a pass counter. The next
 * onDraw measures the view and, once, replaces the text with an ellipsized copy. The counter stops
 * the setText inside onDraw from ellipsizing again on the redraw it triggers.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextViewIn extends TextView {

	RectF bounds;
	private String ellipsizedText;
	private ShapeDrawable background;

	private String text;
	int centerBackgroundColor = Color.YELLOW;

	private int layoutPasses;


	public RoundTextViewIn(Context context, AttributeSet attrs) {
		super(context, attrs);

		setWillNotDraw(false);

		drawDefaultBGColor();

		setSingleLine(true);
	}

	public RoundTextViewIn(Context context) {
		super(context);
		setWillNotDraw(false);
		drawDefaultBGColor();
		setSingleLine(true);
	}

	private String ellipsize(String input, float block) {

		// Null or empty text yields an empty string.
		if (TextUtils.isEmpty(input)) {
			return "";
		} else {

			// Measures with the view's paint and cuts the text in the
			// middle.
			CharSequence text = TextUtils.ellipsize(input, getPaint(),
					block, TextUtils.TruncateAt.valueOf("MIDDLE"));
			return text.toString();
		}
	}

	private float getAvail() {
		// Width left for the text once the padding is taken off.
		return bounds.width() - getCompoundPaddingLeft() - getCompoundPaddingRight();
	}

	public void drawDefaultBGColor() {

		if (background == null) {
			background = new ShapeDrawable();
		}

		background.setShape(new RoundShape(this));

		setBackgroundDrawable(background);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// bounds keeps left and top at 0, so its width and height are the view's own size.
		if (bounds == null) {
			bounds = new RectF();

		}

		bounds.right = getRight() - getLeft();
		bounds.bottom = getBottom() - getTop();

		// The counter is raised even when the size is still zero, so a view drawn before layout
		// keeps its full text until setMultiViewText or setCenterViewBGColor resets the counter.
		if (layoutPasses < 1) {
			layoutPasses++;
			if (bounds.width() != 0 && bounds.height() != 0) {
				ellipsizedText = ellipsize(text, getAvail());
				setText(ellipsizedText);
			}
		}
	}

	public void setCenterViewBGColor(int bgColor) {
		layoutPasses = 0;
		centerBackgroundColor = bgColor;
	}

	public void setMultiViewText(String topField, String centerField,
			String bottomField) {
		layoutPasses = 0;


		text = centerField;
		setText(text);

	}
}
