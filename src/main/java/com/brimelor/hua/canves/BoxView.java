package com.brimelor.hua.canves;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The four-box grid shown over the paper when the drawing type is BOX.
 */
public class BoxView extends ScaleView {

	public BoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	Runnable redrawTask() {
		return new BoxRedrawTask(this);
	}
}
