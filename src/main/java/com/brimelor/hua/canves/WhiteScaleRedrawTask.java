/*
 * Runnable that does a deferred re-render of a WhiteScaleView. Each run decrements the shared
 * delayCounter and re-renders around focusX/focusY only once the counter reaches zero and the view
 * is idle with a source bitmap.
 */
package com.brimelor.hua.canves;

class WhiteScaleRedrawTask implements Runnable {
	final WhiteScaleView whiteScaleView;

	WhiteScaleRedrawTask(WhiteScaleView whiteScaleView) {
		this.whiteScaleView = whiteScaleView;
	}

	@Override public void run() {
		this.whiteScaleView.delayCounter--;

		// With the counter at 2, the first run leaves 1 and skips with isRefreshing false. The
		// second reaches 0 and renders if still idle.
		if (this.whiteScaleView.delayCounter <= 0 && !this.whiteScaleView.isMoving && !this.whiteScaleView.isZooming
				&& this.whiteScaleView.sourceBitmap != null && !this.whiteScaleView.isDrawing) {
			this.whiteScaleView.isRefreshing = true;
			this.whiteScaleView.cachedBitmap = this.whiteScaleView.renderBitmap(this.whiteScaleView.focusX,
					this.whiteScaleView.focusY);
			this.whiteScaleView.drawAt(this.whiteScaleView.focusX, this.whiteScaleView.focusY);
			this.whiteScaleView.invalidate();
		} else {
			this.whiteScaleView.isRefreshing = false;
		}
	}

}
