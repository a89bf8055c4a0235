/*
 * Shows a canvas chooser as a paged carousel under the "画布选择" title, where each page pairs a
 * drawable with a name from two parallel lists. initColors fills those lists before the adapter is
 * attached, and OriginalPagerAdapter, built with this activity, supplies the pages.
 */
package com.brimelor.hua.huaactivity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaactivity.base.BasePageActivity;

import java.util.ArrayList;
import java.util.List;

public class OriginalActivity extends BasePageActivity {
	private ViewPager viewPager;
	TextView titleView;
	List<Integer> imageResIds = new ArrayList<Integer>();
	List<String> colorNames = new ArrayList<String>();
	int initialPage = 2;

	PagerAdapter pagerAdapter = new OriginalPagerAdapter(this);

	/**
	 * Index i of both lists describes the same canvas, so entries must be added in pairs and in
	 * the same order.
	 */
	private void initColors() {
		imageResIds.add(R.drawable.theme_color_1);
		colorNames.add("白布");
		imageResIds.add(R.drawable.simi_paper);
		colorNames.add("四格");
	}

	@Override
	public String getName() {
		return "OriginalActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spin);
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setText("画布选择");
		leftButton.setOnClickListener(new FinishOnClickListener(this));
		titleView = (TextView) findViewById(R.id.tab_label);
		initColors();
		viewPager = (ViewPager) findViewById(R.id.spin_view_pager);
		// Keeps up to four pages on each side of the current one in memory. The gap between pages
		// is one twelfth of the screen width, 60 pixels on a 720-pixel screen.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setPageMargin(ScreenHolder.screenSize.width / 12);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(20);
	}
}
