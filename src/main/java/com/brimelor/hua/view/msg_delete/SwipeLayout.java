package com.brimelor.hua.view.msg_delete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row with two children: the first (the delete button) lies at the right edge behind the second
 * (the content). Swiping the content left by more than half the button's width opens the row and
 * shows the button; swiping back or tapping the open content closes it.
 */
public class SwipeLayout extends FrameLayout {

	private final int touchSlop;
	private float downX, downY;
	private boolean dragging;
	private boolean opened;


	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public boolean isOpen() {
		return opened;
	}

	private View back() {
		return getChildCount() > 1 ? getChildAt(0) : null;
	}

	private View front() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		View back = back();
		if (back != null) {
			// The button sits at the right edge, uncovered as the content slides left.
			int w = back.getMeasuredWidth();
			back.layout(right - left - w, 0, right - left, back.getMeasuredHeight());
		}
	}

	public void open() {
		View back = back();
		if (back == null) {
			return;
		}
		front().setTranslationX(-back.getWidth());
		opened = true;
		MsgDeleteManager.getInstance().setCurrentLayout(this);
	}

	public void close() {
		View front = front();
		if (front == null) {
			return;
		}
		front.setTranslationX(0);
		opened = false;
		if (MsgDeleteManager.getCurrentLayout() == this) {
			MsgDeleteManager.getInstance().clearCurrentLayout();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (back() == null) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			// A touch on another row first closes the row that is open.
			if (MsgDeleteManager.getCurrentLayout() != null && MsgDeleteManager.getCurrentLayout() != this) {
				MsgDeleteManager.getInstance().closeCurrentLayout();
			}
			// Taps on the open content close the row instead of reaching the content.
			return opened && ev.getX() < getWidth() - back().getWidth();
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return dragging;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View back = back();
		if (back == null) {
			return super.onTouchEvent(ev);
		}
		int max = back.getWidth();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
			}
			float offset = (opened ? -max : 0) + ev.getX() - downX;
			front().setTranslationX(Math.max(-max, Math.min(0, offset)));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging && opened) {
				close();
			} else if (front().getTranslationX() < -max / 2f) {
				open();
			} else {
				close();
			}
			dragging = false;
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
