/*
 * Runnable that does a deferred re-render of a BoxView. Each run counts the view's shared
 * delayCounter down and rebuilds the cached bitmap around focusX/focusY only once the counter
 * reaches zero and no move, zoom or draw is under way.
 */
package com.brimelor.hua.canves;

class BoxRedrawTask implements Runnable {
	final BoxView boxView;

	BoxRedrawTask(BoxView boxView) {
		this.boxView = boxView;
	}

	@Override public void run() {
		this.boxView.delayCounter--;

		// With the counter at 2, the first run leaves 1 and skips; the second reaches 0 and
		// renders if the view is idle and has a source bitmap.
		if (this.boxView.delayCounter <= 0 && !this.boxView.isMoving && !this.boxView.isZooming && this.boxView.sourceBitmap != null
				&& !this.boxView.isDrawing) {
			this.boxView.isRefreshing = true;
			this.boxView.cachedBitmap = this.boxView.renderBitmap(this.boxView.focusX, this.boxView.focusY);
			this.boxView.drawAt(this.boxView.focusX, this.boxView.focusY);
			this.boxView.invalidate();
		} else {
			this.boxView.isRefreshing = false;
		}
	}

}
