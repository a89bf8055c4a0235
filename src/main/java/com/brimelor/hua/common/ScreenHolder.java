/*
 * screenSize stays null until initScreenPixels stores a new ScreenSize; each call replaces it.
 */
package com.brimelor.hua.common;

public class ScreenHolder {

    public static int screenIndex;
    public static ScreenSize screenSize;

    public static void initScreenPixels(int width, int height) {
        screenSize = new ScreenSize(width, height);
    }

}
