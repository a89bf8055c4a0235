/*
 * PaintView.commitPath calls it with true after each committed stroke.
 */
package com.brimelor.hua.canves;

/**
 * 画板操作结果回调，参数表示增加(true)或减少(false)
 */
public interface ActionCallback {
	void callback(boolean isAdd);
}
