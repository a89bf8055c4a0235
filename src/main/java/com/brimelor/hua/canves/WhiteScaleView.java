package com.brimelor.hua.canves;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The white paper behind the pages of BlankDrawnActivity.
 */
public class WhiteScaleView extends ScaleView {

	public WhiteScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	Runnable redrawTask() {
		return new WhiteScaleRedrawTask(this);
	}

	/** Back to full size at the top left, as a new page starts. */
	public void fitAllScreen() {
		scale = 1;
		focusX = 0;
		focusY = 0;
		fitScreen();
	}
}
