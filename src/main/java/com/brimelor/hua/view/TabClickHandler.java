package com.brimelor.hua.view;

import android.view.View;

/**
 * Highlights the tapped tab of a RedViewPageIndicator and passes its index to the indicator's
 * OnTabClickListener.
 */
class TabClickHandler implements View.OnClickListener {
	final RedViewPageIndicator indicator;
	private final int position;

	TabClickHandler(RedViewPageIndicator indicator, int position) {
		this.indicator = indicator;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		indicator.setCurrent(position);
		if (indicator.clickListener != null) {
			indicator.clickListener.onTextClick(position);
		}
	}
}
