/*
 * Turns a work's label strings into TextViews for the tag flow layout of a WorkListAdapter row,
 * inflating label_layout once per label.
 */
package com.brimelor.hua.huaadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.view.tag.FlowLayout;

import java.util.List;

class LabelTagAdapter2 extends com.brimelor.hua.view.tag.TagAdapter<String> {
	private final WorkViewHolder holder;
	final WorkListAdapter adapter;

	LabelTagAdapter2(WorkListAdapter adapter, List labels, WorkViewHolder holder) {
		super(labels);
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public View getView(FlowLayout parent, int position, String label) {
		// Inflated against the row's labelLayout with attachToRoot false, so that parent's layout
		// params apply but the view is returned unattached.
		TextView label_me = (TextView) LayoutInflater.from(adapter.context).inflate(R.layout.label_layout, holder.labelLayout, false);
		label_me.setText(label);
		return label_me;
	}
}
