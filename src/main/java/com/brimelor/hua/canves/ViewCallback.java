/*
 * Refreshes the undo and redo controls for the page it was built with, even if another page is now
 * current; canRedo is ignored.
 */
package com.brimelor.hua.canves;

class ViewCallback implements ActionCallback {
	final BlankDrawnActivity activity;
	private final DrawView pageView;

	ViewCallback(BlankDrawnActivity activity, DrawView pageView) {
		this.activity = activity;
		this.pageView = pageView;
	}

	@Override public void callback(boolean canRedo) {
		activity.updateUndoRedo(this.pageView);
	}
}
