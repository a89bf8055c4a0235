/*
 * Drives pinch zoom for all canvas layers from one ScaleGestureDetector. onScaleBegin lets each
 * page, the white background and, outside BLANK mode, the box view record the gesture start.
 * onScale applies each step to all of them and shows the zoom as a percentage in the title.
 * onScaleEnd fits every layer back to the screen and hides the title. The detector calls these in
 * begin, scale, end order, so each view sees scaleBegin before scale.
 */
package com.brimelor.hua.canves;

import android.view.ScaleGestureDetector;
import android.view.View;

import java.text.NumberFormat;

class CanvasScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final BlankDrawnActivity activity;

	CanvasScaleListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public boolean onScale(ScaleGestureDetector detector) {
		// 用户放大缩小画布.
		boolean isScaleInProgress = false;
		// 画布可放大缩小.
		if (activity.canvasView.isZoom()) {
			for (int i = 0; i < activity.canvasContainer.getChildCount(); i++) {
				DrawView canvasLayer = (DrawView) activity.canvasContainer.getChildAt(i);
				canvasLayer.scale(detector);
				canvasLayer.invalidate();
			}
			float zoomFactor = activity.whiteScaleView.scale(detector);
			activity.whiteScaleView.invalidate();

			if (!BlankDrawnActivity.drawType.equals("BLANK")) {
				activity.boxView.scale(detector);
				activity.boxView.invalidate();
			}

			// The white background's factor drives the label: 1.25 shows as 125%, with fraction
			// digits dropped. A factor of 0 leaves the label as it was.
			if (zoomFactor != 0) {
				NumberFormat percentInstance = NumberFormat.getPercentInstance();
				percentInstance.setMaximumFractionDigits(0);
				activity.titleText.setVisibility(View.VISIBLE);
				activity.titleText.setText(percentInstance.format(zoomFactor) + "");
			}
			isScaleInProgress = true;
		}
		return isScaleInProgress;
	}

	@Override public boolean onScaleBegin(ScaleGestureDetector detector) {
		for (int i = 0; i < activity.canvasContainer.getChildCount(); i++) {
			DrawView canvasLayer = (DrawView) activity.canvasContainer.getChildAt(i);
			canvasLayer.scaleBegin(detector);
		}
		activity.whiteScaleView.scaleBegin(detector);

		if (!BlankDrawnActivity.drawType.equals("BLANK")) {
			activity.boxView.scaleBegin(detector);
		}
		// Returning true lets the detector go on delivering onScale events for this gesture.
		return true;
	}

	@Override public void onScaleEnd(ScaleGestureDetector detector) {
		for (int i = 0; i < activity.canvasContainer.getChildCount(); i++) {
			DrawView canvasLayer = (DrawView) activity.canvasContainer.getChildAt(i);
			canvasLayer.scaleEnd();
			canvasLayer.fitScreen();

		}
		activity.titleText.setVisibility(View.GONE);
		activity.whiteScaleView.fitScreen();

		if (!BlankDrawnActivity.drawType.equals("BLANK")) {
			activity.boxView.fitScreen();
		}
	}
}
