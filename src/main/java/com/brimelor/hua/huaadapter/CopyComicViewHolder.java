/*
 * Holds the cover image view of a grid cell, so rebinding a recycled cell skips the lookup.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;

class CopyComicViewHolder {
	ImageView cover;
	final CopyComicAdapter adapter;

	CopyComicViewHolder(CopyComicAdapter adapter) {
		this.adapter = adapter;
	}
}
