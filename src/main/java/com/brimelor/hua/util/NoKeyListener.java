/*
 * Restricts typed input to ASCII letters and digits; NumberKeyListener drops every character not
 * returned by getAcceptedChars.
 */
package com.brimelor.hua.util;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 只允许输入字母和数字
 */
public class NoKeyListener extends NumberKeyListener {

	private static final char[] ACCEPTED = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}

	@Override
	public int getInputType() {
		// A text class is reported so the soft keyboard offers letters and not just a number pad.
		return InputType.TYPE_CLASS_TEXT;
	}
}
