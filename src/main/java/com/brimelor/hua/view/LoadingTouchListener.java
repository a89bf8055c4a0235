package com.brimelor.hua.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows touches while the LoadingView is loading, so nothing behind the overlay reacts.
 */
class LoadingTouchListener implements View.OnTouchListener {
	final LoadingView view;

	LoadingTouchListener(LoadingView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return view.loading;
	}
}
