/*
 * Serves the pages of the home ViewPager straight from HomeTabFragment's fragments list, so that
 * list's order and size decide what the pager shows.
 */
package com.brimelor.hua.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	HomePagerAdapter(HomeTabFragment outer, FragmentManager fm) {
		super(fm);
		this.outer = outer;
	}

	final HomeTabFragment outer;

	@Override
	public int getCount() {
		return outer.fragments.size();
	}

	@Override
	public Fragment getItem(int pos) {
		return outer.fragments.get(pos);
	}
}
