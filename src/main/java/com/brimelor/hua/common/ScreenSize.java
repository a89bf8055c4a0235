package com.brimelor.hua.common;

public class ScreenSize {
	public final int width;
	public final int height;
	/** 0 until a screen marks the size as settled; base activities re-measure while it is 0. */
	public int state;

	/**
	 * Package-private, so only classes in this package can create one.
	 */
	ScreenSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
