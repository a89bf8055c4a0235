/*
 * Refreshes the undo and redo controls for whichever page is current when called; the canRedo flag
 * is ignored.
 */
package com.brimelor.hua.canves;

class RefreshCallback implements ActionCallback {
	final BlankDrawnActivity activity;

	RefreshCallback(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void callback(boolean canRedo) {
		activity.updateUndoRedo(activity.canvasView);
	}
}
