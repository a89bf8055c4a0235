/*
 * A ViewPager that scales and shifts the incoming page during a swipe, so that it seems to grow
 * from behind the current one. Pages are looked up by position in a map filled by
 * setObjectForPosition, so callers must register each page view. A position that was never
 * registered yields null and is skipped by transformPage.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MyViewPage extends ViewPager {

	private float translationX;
	private View currentView;
	private View nextView;
	private float scale;
	private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

	public MyViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isNearZero(float value) {
		return Math.abs(value) < 0.0001;
	}

	protected void transformPage(View currentView, View nextView,
			float positionOffset, int offsetPixels) {

		if (nextView != null) {
			// 下一个view
			scale = 0.5f + 0.5f * positionOffset;
			// Scale runs from 0.5 at offset 0 to 1 at offset 1, for example 0.75 at 0.5. The
			// translation pulls the next page back by one page width plus the margin and forward
			// by the scrolled pixels: width 1000, margin 0 and 300 px scrolled give -700.
			translationX = -getWidth() - getPageMargin() + offsetPixels;
			ViewHelper.setScaleX(nextView, scale);
			ViewHelper.setScaleY(nextView, scale);
			ViewHelper.setTranslationX(nextView, translationX);

		}
		if (currentView != null) {
			// bringToFront keeps the current page drawn over the shrunken next page.
			currentView.bringToFront();
		}
	}

	public View findViewFromObject(int index) {
		return pageViews.get(index);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

		float offset = positionOffset;
		// Offsets below 0.0001 are snapped to 0 for the transform only; super still receives the
		// raw value.
		if (isNearZero(positionOffset)) {
			offset = 0;
		}

		currentView = findViewFromObject(position);
		nextView = findViewFromObject(position + 1);
		transformPage(currentView, nextView, offset, positionOffsetPixels);
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	public void setObjectForPosition(View view, int index) {
		pageViews.put(index, view);
	}

}
