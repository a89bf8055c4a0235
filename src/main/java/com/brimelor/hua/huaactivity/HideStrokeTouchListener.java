/*
 * Any touch on the overlay, whether down, move or up, calls hide_stroke and returns true,
 * consuming the event.
 */
package com.brimelor.hua.huaactivity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 笔触工具栏遮罩层触摸监听器。
 * 点击后隐藏笔触工具栏。
 */
class HideStrokeTouchListener implements View.OnTouchListener {
	final LMDSDrawingBoardActivity activity;

	HideStrokeTouchListener(LMDSDrawingBoardActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		activity.hide_stroke();
		return true;
	}
}
