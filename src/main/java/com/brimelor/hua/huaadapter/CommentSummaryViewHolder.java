/*
 * Caches the one text view of a summary row, so a recycled row is rebound without looking it up
 * again.
 */
package com.brimelor.hua.huaadapter;

import android.widget.TextView;

class CommentSummaryViewHolder {
	TextView text;
	final CommentSummaryAdapter adapter;

	CommentSummaryViewHolder(CommentSummaryAdapter adapter) {
		this.adapter = adapter;
	}
}
