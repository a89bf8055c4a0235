/*
 * Any touch on the overlay, whether down, move or up, calls hide_color and returns true, consuming
 * the event.
 */
package com.brimelor.hua.huaactivity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 颜色工具栏遮罩层触摸监听器。
 * 点击后隐藏颜色工具栏。
 */
class HideColorTouchListener implements View.OnTouchListener {
	final LMDSDrawingBoardActivity activity;

	HideColorTouchListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		activity.hide_color();
		return true;
	}
}
