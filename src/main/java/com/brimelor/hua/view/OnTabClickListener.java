package com.brimelor.hua.view;

/**
 * Told the index of the RedViewPageIndicator tab that was tapped.
 */
public interface OnTabClickListener {

	void onTextClick(int position);
}
