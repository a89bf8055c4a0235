package com.brimelor.hua.huaactivity;

import android.support.v4.view.ViewPager;

/**
 * Keeps PreViewPicActivity's current page in step with the pager.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final PreViewPicActivity activity;

	PageChangeListener(PreViewPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
	}
}
