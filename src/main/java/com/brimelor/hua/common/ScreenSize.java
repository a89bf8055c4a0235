package com.brimelor.hua.common;

public class ScreenSize {
	public final int width;
	public final int height;

	/**
	 * Package-private, so only classes in this package can create one.
	 */
	ScreenSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
