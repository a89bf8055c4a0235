/*
 * Callback interface; getColor takes no arguments and returns nothing.
 */
package com.brimelor.hua.canves;

public interface ColorReader {
	
	public void getColor();
}
