/*
 * Builds one label chip per string for a work's TagFlowLayout, inflating the tag_label layout with
 * the adapter's context.
 */
package com.brimelor.hua.huaadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.TagAdapter;

import java.util.List;

class LabelTagAdapter extends TagAdapter<String> {
	final WorkAdapter adapter;
	private final ViewHolder holder;

	LabelTagAdapter(WorkAdapter adapter, List data, ViewHolder holder) {
		super(data);
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public View getView(FlowLayout parent, int position, String s) {
		// Inflated against holder.labels without attaching, so the FlowLayout's layout params
		// apply and the FlowLayout adds the view itself.
		TextView tv = (TextView) LayoutInflater.from(adapter.context).inflate(R.layout.tag_label,
				holder.labels, false);
		tv.setText(s);
		return tv;
	}
}
