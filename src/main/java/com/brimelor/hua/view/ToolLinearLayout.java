/*
 * A LinearLayout that positions its children only on the first layout pass; every later pass is
 * skipped, so children keep their first positions.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ToolLinearLayout extends LinearLayout {
	private boolean first = true;

	public ToolLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		if (first) {
			first = false;
			super.onLayout(changed, left, top, right, bottom);
		}
	}

}
