package com.brimelor.hua.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that turns to the next page every interval once startAutoScroll is called,
 * wrapping from the last page to the first. A touch pauses it until the finger lifts; it stops
 * when the pager leaves the window.
 */
public class LoopViewPage extends ViewPager {

	private long interval = 3000;
	private boolean autoScroll;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable nextPage = new Runnable() {
		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				setCurrentItem((getCurrentItem() + 1) % count, true);
			}
			handler.postDelayed(this, interval);
		}
	};


	public LoopViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		autoScroll = true;
		handler.removeCallbacks(nextPage);
		handler.postDelayed(nextPage, interval);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		handler.removeCallbacks(nextPage);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (autoScroll) {
			int action = ev.getAction();
			handler.removeCallbacks(nextPage);
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				handler.postDelayed(nextPage, interval);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}
}
