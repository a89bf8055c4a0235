package com.brimelor.hua.canves;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A handle for moving the canvas: dragging it reports each finger step to the move listener.
 */
public class WaveView extends ImageView {
	private OnMoveListener onMoveListener;
	private float lastX, lastY;

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnMoveListener(OnMoveListener listener) {
		this.onMoveListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (onMoveListener != null) {
				onMoveListener.move(event.getRawX() - lastX, event.getRawY() - lastY);
			}
			// Falls through: the next step is measured from here.
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		}
		return true;
	}
}
