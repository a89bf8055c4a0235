/*
 * A ScrollView that, when scrolled to its top or bottom, drags its first child by a quarter of the
 * finger's movement. On release it snaps the child back to its resting place with a short slide.
 * originalBounds holds that resting position; an empty rect means no drag is active.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class SlideScrollView extends ScrollView {

	private View contentView;

	public SlideScrollView(Context context) {
		super(context);
	}

	public SlideScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private float lastYPosition;

	private Rect originalBounds = new Rect();


	public void animation() {
		TranslateAnimation ta = new TranslateAnimation(0, 0,
				contentView.getTop(), originalBounds.top);
		ta.setDuration(200);
		contentView.startAnimation(ta);

		contentView.layout(originalBounds.left, originalBounds.top,
				originalBounds.right, originalBounds.bottom);

		// Clearing the record ends the drag, so the next move at an edge records a fresh position.
		originalBounds.setEmpty();
	}

	public void commOnTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:

			if (this.isNeedAnimation()) {
				this.animation();
			}

			break;
		case MotionEvent.ACTION_MOVE:
			float preY = lastYPosition;
			float nowY = ev.getY();
			// The difference is cast to int before dividing: a 40-pixel downward move gives -40 /
			// 4 = -10, so the child's top grows by 10 and it moves down.
			int deltaY = (int) (preY - nowY) / 4;

			lastYPosition = nowY;

			if (this.isNeedMove()) {
				// The first move only records the resting position
				if (originalBounds.isEmpty()) {
					originalBounds.set(contentView.getLeft(),
							contentView.getTop(), contentView.getRight(),
							contentView.getBottom());
					break;
				}

				int top = contentView.getTop() - deltaY;

				int bottom = contentView.getBottom() - deltaY;
				contentView.layout(contentView.getLeft(), top,
						contentView.getRight(), bottom);

			}

			break;
		case MotionEvent.ACTION_DOWN:

			lastYPosition = ev.getY();
			break;
		}
	}

	public boolean isNeedAnimation() {
		return !originalBounds.isEmpty();
	}

	public boolean isNeedMove() {
		int all_heigh = contentView.getMeasuredHeight()
				- this.getHeight();
		int offset = getScrollY();
		// Scroll 0 is the top edge; measured child height minus view height is the bottom edge.
		if (offset == 0 || offset == all_heigh) {
			return true;
		}
		return false;
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			this.contentView = getChildAt(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.contentView == null) {
			return super.onTouchEvent(ev);
		}

		this.commOnTouchEvent(ev);

		// Events still reach ScrollView, so ordinary scrolling continues.
		return super.onTouchEvent(ev);

	}

}
