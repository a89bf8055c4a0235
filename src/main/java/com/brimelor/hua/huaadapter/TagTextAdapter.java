/*
 * Supplies one TextView per tag string to a FlowLayout, inflating R.layout.tag_item_layout with
 * the WorkAdapter2 context and setting the string as its text.
 */
package com.brimelor.hua.huaadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.TagAdapter;

import java.util.List;

class TagTextAdapter extends TagAdapter<String> {
	private final FeedViewHolder viewHolder;
	final WorkAdapter2 adapter;

	TagTextAdapter(WorkAdapter2 workAdapter2, List datas, FeedViewHolder feedViewHolder) {
		super(datas);
		this.adapter = workAdapter2;
		this.viewHolder = feedViewHolder;
	}

	@Override
	public View getView(FlowLayout parent, int position, final String t) {
		// Inflating against the holder's tagLayout with attachToRoot false gives the tag layout
		// params from that parent without adding it there.
		TextView tv = (TextView) LayoutInflater.from(adapter.context).inflate(R.layout.tag_item_layout,
		        viewHolder.tagLayout, false);
		tv.setText(t);
		return tv;
	}
}
