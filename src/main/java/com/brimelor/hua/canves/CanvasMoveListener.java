/*
 * Forwards one pan gesture to every canvas layer so they stay aligned: the white background, the
 * box overlay outside BLANK mode, and each DrawView page. Each layer is invalidated after it
 * moves.
 */
package com.brimelor.hua.canves;

import android.view.View;

class CanvasMoveListener implements OnMoveListener {
	final BlankDrawnActivity activity;

	CanvasMoveListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void move(float distanceX, float distanceY) {
		if(activity.toolPanel.getVisibility() ==View.VISIBLE) {
			activity.toolPanel.setVisibility(View.GONE);
		}
		activity.whiteScaleView.move(distanceX, distanceY);
		activity.whiteScaleView.invalidate();

		if (!BlankDrawnActivity.drawType.equals("BLANK")) {
			activity.boxView.move(distanceX, distanceY);
			activity.boxView.invalidate();
		}

		// Every container child is cast to DrawView, so the container may hold only pages.
		for (int i = 0; i < activity.canvasContainer.getChildCount(); i++) {
			DrawView canvasLayer = (DrawView) activity.canvasContainer.getChildAt(i);
			canvasLayer.move(distanceX, distanceY);
			canvasLayer.invalidate();
		}
	}
}
