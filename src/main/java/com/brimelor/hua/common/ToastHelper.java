/*
 * Shows short toasts through one static Toast. The first call creates it from its context, and
 * later calls reuse it by changing its text, so a new message replaces the one on screen instead
 * of queueing behind it.
 */
package com.brimelor.hua.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * toast提示弹出处理
 */
public class ToastHelper {

	/**
	 * Built from the first caller's context; the contexts of later calls are used only when this
	 * is still null.
	 */
	static Toast toast;

	/**
	 * 在中间显示toast
	 * @param text
	 * @param context
	 */
	public static void showCenterToast(String text, Context context) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		// Gravity stays on the shared toast, so a later nowifiToast or noMore message also appears
		// centered.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 网络提示
	 * @param context
	 */
	public static void nowifiToast(Context context) {
		String text = "网络貌似傲娇了的样子，有点异常";
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	/**
	 * 已加载完提示
	 * @param context
	 */
	public static void noMore(Context context) {
		String text = "哇咔咔，木有更多了";
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
}
