/*
 * Supplies a practically endless carousel of colour images for OriginalActivity. Page positions
 * are folded with the modulo operator onto the activity's imageResIds and colorNames lists, so
 * they must hold at least initialPage entries. The title label follows the current page, and each
 * image gets a click listener tied to its position.
 */
package com.brimelor.hua.huaactivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimelor.hua.common.ScreenHolder;

class OriginalPagerAdapter extends PagerAdapter {

	final OriginalActivity activity;
	
	OriginalPagerAdapter(OriginalActivity act) {
		activity = act;
	}

	/**
	 * Views are created per position and never reused, so they are simply removed when paged out.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The title is set again here because instantiateItem also runs for neighbouring pages.
		// The last one created may not be the page on screen.
		activity.titleView
				.setText((CharSequence) activity.colorNames
						.get(position % activity.initialPage));
	}

	@Override
	public int getCount() {
		// Reporting the largest int lets the user keep swiping in both directions while the modulo
		// repeats the images.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView img = new ImageView(activity);
		// Each side is two thirds of the screen width with integer division, e.g. a width of 1080
		// gives 360 * 2 = 720.
		img.setLayoutParams(new ViewGroup.LayoutParams(
				ScreenHolder.screenSize.width / 3 * 2,
				ScreenHolder.screenSize.width / 3 * 2));

		// The position wraps by initialPage, e.g. with initialPage 5 position 12 uses index 2.
		img.setImageResource(activity.imageResIds
				.get(position % activity.initialPage));

		activity.titleView
				.setText((CharSequence) activity.colorNames
						.get(position % activity.initialPage));
		container.addView(img);

		img.setOnClickListener(new CreateDrawClickListener(this, position));

		return img;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
