/*
 * Task that makes every page layer and the white background fit the whole screen. Unlike the scale
 * listener, it does not touch the box view.
 */
package com.brimelor.hua.canves;

class FitAllScreenTask implements Runnable {
	final BlankDrawnActivity activity;

	FitAllScreenTask(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		for (int i = 0; i < activity.canvasContainer.getChildCount(); i++) {
			DrawView canvasLayer = (DrawView) activity.canvasContainer.getChildAt(i);
			canvasLayer.fitAllScreen();

		}
		activity.whiteScaleView.fitAllScreen();

	}
}
