/*
 * Supplies a WebView as the pull target and reports when the page is at its top, for a pull at the
 * start, or scrolled to its end, for a pull at the end.
 */
package com.brimelor.hua.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that can be pulled at the top or bottom of its page.
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {


	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		return new WebView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		WebView v = getRefreshableView();
		// getContentHeight is in density-independent units, so it is scaled to pixels; e.g. 1000
		// at density 2 gives 2000 px, and with an 800 px view the end is reached once scrollY is
		// at least 1200.
		float contentHeight = v.getContentHeight() * getResources().getDisplayMetrics().density;
		return v.getScrollY() >= contentHeight - v.getHeight();
	}
}
