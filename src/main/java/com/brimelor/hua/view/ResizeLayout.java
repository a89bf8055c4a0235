/*
 * Forwards every size change to at most one listener set with setOnResizeListener, including the
 * first layout, when the old width and height are 0. A later call replaces the earlier listener.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that reports each change of its size to an OnResizeListener.
 */
public class ResizeLayout extends FrameLayout {

	private OnResizeListener onResizeListener;


	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnResizeListener(OnResizeListener listener) {
		this.onResizeListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, only the superclass handles the change.
		if (onResizeListener != null) {
			onResizeListener.OnResize(w, h, oldw, oldh);
		}
	}
}
