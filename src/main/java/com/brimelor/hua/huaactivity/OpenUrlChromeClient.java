/*
 * Configures the browser-side behaviour of the in-app web page screen. JavaScript alerts are
 * confirmed silently. The title bar shows either a fixed text or the page title. Every file-input
 * request opens a system picker limited to images. Each file-chooser variant stores the page's
 * ValueCallback in the activity and starts the picker with OpenUrlActivity.fileChooserRequestCode.
 * The activity must therefore deliver the picked Uri back through uploadCallback when that result
 * arrives.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OpenUrlChromeClient extends WebChromeClient {

	final OpenUrlActivity activity;

	OpenUrlChromeClient(OpenUrlActivity act) {
		activity = act;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		// Confirming and returning true ends the alert without showing any dialog, so page scripts
		// waiting on alert continue at once.
		result.confirm();
		return true;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// When the activity's opus flag is set, the page title is ignored and a fixed heading is
		// used.
		if (activity.opus) {
			activity.titleView.setText("等级说明");
		} else {
			activity.titleView.setText(title);
		}
	}

	// <input type="file"/>表单的选择文件事件都可以算作发送文件请求
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// The callback is kept until the picker returns. The page's file input stays pending until
		// uploadCallback receives a value.
		activity.uploadCallback = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// The type is fixed to images whatever the page asks for.
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"),
				OpenUrlActivity.fileChooserRequestCode);
	}

	/**
	 * acceptType is ignored, so this variant behaves exactly like the one-argument form.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		activity.uploadCallback = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"),
				OpenUrlActivity.fileChooserRequestCode);
	}

	/**
	 * acceptType and capture are ignored here too. All three WebView file-chooser callback shapes
	 * lead to the same image picker.
	 */
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg,
			String acceptType, String capture) {
		activity.uploadCallback = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"),
				OpenUrlActivity.fileChooserRequestCode);
	}

}
