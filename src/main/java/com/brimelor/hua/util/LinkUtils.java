/*
 * Wraps each http or https URL found in a text in a span that opens it, and supplies the touch
 * handler those spans need to react.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkUtils {
	/**
	 * Matches a scheme, host labels ending in a top-level part of 2 to 4 letters, an optional port
	 * and an optional path. The path is limited to a fixed character set, and any character
	 * outside it ends the match.
	 */
	private static final Pattern urlPattern = Pattern
			.compile("http(s)?://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!$%^&*+?:_/=<>]*)?");

	public static LinkMovementMethod getLinkMovementMethod() {
		return new ClickableLinkMovementMethod();
	}

	/**
	 * 将字符文本中的URL转化为可点击的超级链接
	 * 
	 * @param content
	 * @param context
	 */
	public static SpannableString makeLink(String content, Context context) {
		SpannableString message = new SpannableString(content);
		Matcher matcher = urlPattern.matcher(content);

		while (matcher.find()) {
			String url = matcher.group();
			UrlClickableSpan urlSpan = new UrlClickableSpan(url, context);

			// Exclusive on both ends, so text typed right next to a link does not join its span.
			message.setSpan(urlSpan, matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return message;
	}
}
