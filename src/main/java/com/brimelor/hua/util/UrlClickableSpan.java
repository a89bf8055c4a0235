/*
 * Span that opens its URL in OpenUrlActivity when tapped, and draws the link text underlined in a
 * fixed color.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brimelor.hua.huaactivity.OpenUrlActivity;

class UrlClickableSpan extends ClickableSpan {

	private String url;
	private Context context;

	public UrlClickableSpan(String url, Context context) {
		this.url = url;
		this.context = context;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent();
		intent.setClass(context, OpenUrlActivity.class);
		// OpenUrlActivity reads the address from the url extra.
		intent.putExtra("url", url);
		// NEW_TASK lets the start succeed when the stored context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#28d2fa"));
		ds.setUnderlineText(true);// 显示下划线
	}
}
