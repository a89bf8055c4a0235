/*
 * Builds a Typeface from the app's assets using a StyleConfig's family, weight and extension.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.graphics.Typeface;

import com.brimelor.hua.common.StyleConfig;

/**
 * 从assets/fonts读取字体，文件名为 family-weight.extension（无weight时为 family.extension）。
 * 未设置字体或字体文件不存在时返回null，保持默认字体。
 */
class FontLoader {

	static Typeface getFont(Context context, StyleConfig style) {
		if (style.getFontFamily() == null) {
			return null;
		}
		// For example, family "Sans", weight "Bold" and extension "ttf" give
		// "fonts/Sans-Bold.ttf".
		String name = style.getFontFamily() + (style.getFontWeight() == null ? "" : "-" + style.getFontWeight());
		try {
			return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + "." + style.getFontExtension());
		} catch (Exception e) {
			return null;
		}
	}
}
