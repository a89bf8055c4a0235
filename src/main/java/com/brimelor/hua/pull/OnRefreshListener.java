package com.brimelor.hua.pull;

import android.view.View;

/**
 * Called when a refresh starts, from either end the mode allows.
 */
public interface OnRefreshListener<V extends View> {

	void onRefresh(PullToRefreshBase<V> refreshView);
}
