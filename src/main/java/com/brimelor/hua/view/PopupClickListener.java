package com.brimelor.hua.view;

/**
 * Told which title of a PopUpwindowLayout was tapped.
 */
public interface PopupClickListener {

	void onItemClick(String title, int position);
}
