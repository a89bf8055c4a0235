/*
 * Keeps HomeTabFragment's two tab labels in step with its ViewPager. On each page selection it
 * greys both labels, logs an analytics event through MobclickAgent, and turns the label of the new
 * page white.
 */
package com.brimelor.hua.fragment;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    HomePageChangeListener(HomeTabFragment outer) {
        this.outer = outer;
    }

    final HomeTabFragment outer;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int currpage) {

        outer.resetTabColors();
        // Every page other than 0 is treated as the square page, which matches the two fragments
        // that HomeTabFragment adds.
        if (currpage == 0) {
            MobclickAgent.onEvent(outer.getActivity(), "shouye_shouye");
            outer.hotTab.setTextColor(Color.WHITE);
        } else {
            MobclickAgent.onEvent(outer.getActivity(), "shouye_guangchang");
            outer.squareTab.setTextColor(Color.WHITE);
        }

    }

}
