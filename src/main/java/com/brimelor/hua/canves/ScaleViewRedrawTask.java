/*
 * Runnable that does a deferred re-render of a ScaleView. Each run decrements the shared
 * delayCounter and rebuilds the cached bitmap at focusX/focusY only once the counter reaches zero,
 * the view is not moving, zooming or drawing, and a source bitmap exists.
 */
package com.brimelor.hua.canves;

class ScaleViewRedrawTask implements Runnable {
	final ScaleView scaleView;

	ScaleViewRedrawTask(ScaleView scaleView) {
		this.scaleView = scaleView;
	}

	@Override public void run() {
		this.scaleView.delayCounter--;

		// isRefreshing ends true only on a pass that rendered and is cleared on every skipped
		// pass.
		if (this.scaleView.delayCounter <= 0 && !this.scaleView.isMoving && !this.scaleView.isZooming && this.scaleView.sourceBitmap != null && !this.scaleView.isDrawing) {
			this.scaleView.isRefreshing = true;
			this.scaleView.cachedBitmap = this.scaleView.renderBitmap(this.scaleView.focusX, this.scaleView.focusY);
			this.scaleView.drawAt(this.scaleView.focusX, this.scaleView.focusY);
			this.scaleView.invalidate();
		} else {
			this.scaleView.isRefreshing = false;
		}
	}
}
