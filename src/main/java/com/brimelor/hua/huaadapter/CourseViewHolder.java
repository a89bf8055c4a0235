/*
 * Caches the cover, title and word views of a course row. CourseAdapter sizes the cover once, when
 * it inflates the row.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;
import android.widget.TextView;

class CourseViewHolder {
	ImageView cover;
	TextView title;
	TextView word;
	final CourseAdapter adapter;

	CourseViewHolder(CourseAdapter adapter) {
		this.adapter = adapter;
	}
}
