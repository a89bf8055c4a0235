/*
 * Caches the five child views of a comment row. CommentAdapter.getView fills them once when it
 * inflates the row and reads them back from the row's tag on reuse.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {
	ImageView portrait;
	TextView nickname;
	TextView time;
	TextView content;
	LinearLayout root;
	final CommentAdapter adapter;

	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
