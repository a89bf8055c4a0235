package com.brimelor.hua.pull;

import android.view.View;

/**
 * Tells apart the two ends: pulled down at the top, or pulled up at the bottom.
 */
public interface OnRefreshListener2<V extends View> {

	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
