package com.brimelor.hua.view.msg_delete;

/**
 * Tracks the one SwipeLayout that is open, so that opening another row, scrolling or going back
 * closes it first.
 */
public class MsgDeleteManager {

	private static final MsgDeleteManager instance = new MsgDeleteManager();
	private static SwipeLayout currentLayout;

	private MsgDeleteManager() {
	}

	public static MsgDeleteManager getInstance() {
		return instance;
	}

	public static SwipeLayout getCurrentLayout() {
		return currentLayout;
	}

	/** Closes the open row, if any, before remembering the new one. */
	public void setCurrentLayout(SwipeLayout layout) {
		if (currentLayout != null && currentLayout != layout) {
			currentLayout.close();
		}
		currentLayout = layout;
	}

	public void closeCurrentLayout() {
		if (currentLayout != null) {
			currentLayout.close();
		}
	}

	public void clearCurrentLayout() {
		currentLayout = null;
	}
}
