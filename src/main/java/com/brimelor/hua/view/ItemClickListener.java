package com.brimelor.hua.view;

import android.view.View;

import java.util.List;

/**
 * Passes a tap on one title of a PopUpwindowLayout to the layout's PopupClickListener, if set.
 */
class ItemClickListener implements View.OnClickListener {
	final PopUpwindowLayout layout;
	private final List<String> titles;
	private final int position;

	ItemClickListener(PopUpwindowLayout layout, List<String> titles, int position) {
		this.layout = layout;
		this.titles = titles;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (layout.listener != null) {
			layout.listener.onItemClick(titles.get(position), position);
		}
	}
}
