package com.brimelor.hua.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that can be pulled at its top or bottom. Children of the XML tag become its
 * content.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {


	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new ScrollView(context);
		scrollView.setFillViewport(true);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView v = getRefreshableView();
		View child = v.getChildAt(0);
		return child == null || v.getScrollY() >= child.getHeight() - v.getHeight();
	}
}
