/*
 * Holds one page row's thumbnail, visibility icon and clickable container, so the adapter skips
 * findViewById on reuse.
 */
package com.brimelor.hua.canves;

import android.widget.ImageView;
import android.widget.LinearLayout;

class PageViewHolder {
	final BlankDrawnActivity activity;
	ImageView thumbnail;
	ImageView visibilityIcon;
	LinearLayout container;

	PageViewHolder(BlankDrawnActivity activity) {
		this.activity = activity;
	}
}
