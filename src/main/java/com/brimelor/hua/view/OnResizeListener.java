package com.brimelor.hua.view;

/**
 * Told the new and old size of a ResizeLayout, e.g. when the soft keyboard opens or closes.
 */
public interface OnResizeListener {

	void OnResize(int width, int height, int oldWidth, int oldHeight);
}
