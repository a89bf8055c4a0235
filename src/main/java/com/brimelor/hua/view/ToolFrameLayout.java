/*
 * A FrameLayout whose layout passes can be switched off with setFirst(false), which leaves
 * children where the last pass placed them; every call is logged with the flag.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class ToolFrameLayout extends FrameLayout {
	private boolean first = true;

	public ToolFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		Log.i("ToolFrameLayout", "first="+first);
		if (first) {
			super.onLayout(changed, left, top, right, bottom);
		}
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

}
