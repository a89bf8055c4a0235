/*
 * Keeps the indicator dots in step with the pager's selected page.
 */
package com.brimelor.hua.work.tag;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.brimelor.hua.R;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	private final ImageView[] views;

	IndicatorPageListener(ImageView[] views) {
		this.views = views;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Highlights the dot whose index equals the selected position and resets the rest; a
		// position beyond the array leaves every dot normal.
		for (int i = 0; i < views.length; i++) {
			if (i == arg0) {
				views[i].setBackgroundResource(R.drawable.point_selected);
			} else {
				views[i].setBackgroundResource(R.drawable.point_normal);
			}
		}

	}
}
