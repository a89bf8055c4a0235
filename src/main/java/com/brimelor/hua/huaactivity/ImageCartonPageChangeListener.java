package com.brimelor.hua.huaactivity;

import android.support.v4.view.ViewPager;

/**
 * Keeps ImageCartonActivity's current picture in step with the pager.
 */
class ImageCartonPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final ImageCartonActivity activity;

	ImageCartonPageChangeListener(ImageCartonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
	}
}
