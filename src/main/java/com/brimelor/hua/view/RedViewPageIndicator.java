/*
 * A horizontal tab strip. Tabs come from setTabItemTitles, which builds one fixed-width TextView
 * per ColsBean, or from XML, where onFinishInflate resizes the inflated children. Each child gets
 * a click handler that carries its index. setCurrent resets every tab's text and colour, rewrites
 * the chosen tab, then calls scroll. Slot width is the screen width divided by visibleTabCount, so
 * that count must be set before tabs are built.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.ColsBean;
import com.brimelor.hua.common.ScreenHolder;

import java.util.List;

public class RedViewPageIndicator extends LinearLayout {
	/**
	 * Fraction of one slot's width used for the indicator, both in onSizeChanged and in
	 * maxIndicatorWidth.
	 */
	private static final float indicatorWidthRatio = 0.14285715f;
	private float indicatorPosition;

	/**
	 * Integer division runs first: a 1080-pixel screen gives 360 before the ratio is applied.
	 */
	private final int maxIndicatorWidth = (int) (ScreenHolder.screenSize.width
			/ 3 * indicatorWidthRatio);

	private int visibleTabCount = 3;

	public void setItemClickEvent() {
		int cCount = getChildCount();

		for (int i = 0; i < cCount; i++) {
			View view = getChildAt(i);
			view.setOnClickListener(new TabClickHandler(this, i));
		}
	}


	OnTabClickListener clickListener;


	private int indicatorOffset;
	private int indicatorWidth;
	private Paint paint;
	private List<ColsBean> tabs;


	public RedViewPageIndicator(Context context) {
		this(context, null);
	}

	public RedViewPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ViewPagerIndicator);
		// Reads the styleable's first attribute with a default of 3; a negative value falls back
		// to 3.
		visibleTabCount = a.getInt(0, 3);
		if (visibleTabCount < 0) {
			visibleTabCount = 3;
		}
		a.recycle();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#9ba2b7"));
		paint.setStyle(Paint.Style.FILL);
		paint.setPathEffect(new CornerPathEffect(3));
	}


	private TextView createTabView(String tabName) {
		TextView tab = new TextView(getContext());
		LinearLayout.LayoutParams lp_tab = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Replaces the FILL_PARENT width with one slot, for example 1080 / 3 = 360 pixels.
		lp_tab.width = ScreenHolder.screenSize.width / visibleTabCount;
		tab.setGravity(Gravity.CENTER);
		tab.setTextColor(getResources().getColor(R.color.tab_text));
		tab.setText(tabName);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tab.setLayoutParams(lp_tab);
		return tab;
	}

	private void resetTabs() {
		// Assumes tabs was set by setTabItemTitles and that child i shows tabs.get(i).
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setText(tabs.get(i).getName());

				((TextView) v).setTextColor(Color.parseColor("#9ba2b7"));
			}
		}
	}

	protected void highlightTab(int pos) {
		View v = getChildAt(pos);
		if (v instanceof TextView) {
			((TextView) v).setText("╮("+tabs.get(pos).getName()+")╭");

			((TextView) v).setTextColor(Color.parseColor("#ffffff"));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int cCount = getChildCount();

		if (cCount == 0) {
			return;
		}

		for (int i = 0; i < cCount; i++) {
			View view = getChildAt(i);
			LinearLayout.LayoutParams lp = (LayoutParams) view.getLayoutParams();
			// Weight 0 keeps LinearLayout from stretching the fixed slot widths.
			lp.weight = 0;
			lp.width = ScreenHolder.screenSize.width / visibleTabCount;
			view.setLayoutParams(lp);
		}
		setItemClickEvent();
	}



	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The slot-based width is capped by maxIndicatorWidth. indicatorOffset then centres the
		// indicator in a slot: half a slot minus half the indicator.
		indicatorWidth = (int) (w / visibleTabCount * indicatorWidthRatio);
		indicatorWidth = Math.min(maxIndicatorWidth, indicatorWidth);
		this.indicatorOffset = (getWidth() / visibleTabCount / 2)
				- (indicatorWidth / 2);
	}

	public void scroll(int pos, float offset) {


		indicatorPosition = getWidth() / visibleTabCount * (pos + offset);

		int itemWidth = ScreenHolder.screenSize.width / visibleTabCount;
		// Scroll the strip once the selected tab reaches the last visible slots
		if (offset > 0.0f && pos >= visibleTabCount - 2
				&& getChildCount() > visibleTabCount) {
			if (visibleTabCount != 1) {
				this.scrollTo((int) (offset * itemWidth)
						+ (pos - (visibleTabCount - 2)) * itemWidth, 0);
			} else {
				this.scrollTo(((int) (offset * itemWidth)) + pos * itemWidth, 0);
			}
		}

		invalidate();
	}

	public void setCurrent(int pos) {
		resetTabs();
		highlightTab(pos);
		scroll(pos, 0);
	}

	public void setTabItemTitles(List<ColsBean> tabs) {

		// Null or empty input leaves the current tabs and children untouched.
		if (tabs == null || tabs.size() <= 0) {
			return;
		}

		removeAllViews();
		this.tabs = tabs;

		for (ColsBean str : this.tabs) {

			TextView tab = createTabView(str.getName());

			addView(tab);
		}
		setItemClickEvent();
	}

	public void setVisibleTabCount(int count) {
		// Only tabs created afterwards, plus later size and scroll maths, use the new count;
		// existing children keep their widths.
		visibleTabCount = count;
	}

	public void setOnMYClickListener(
			OnTabClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
