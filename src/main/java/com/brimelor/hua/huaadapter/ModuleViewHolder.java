/*
 * Holds the views of one module row: the header area, its title and the item grid.
 */
package com.brimelor.hua.huaadapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.view.MyGridView;

class ModuleViewHolder {
	final ModuleListAdapter2 adapter;
	ModuleViewHolder(ModuleListAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}
	RelativeLayout header;
	TextView title;
	MyGridView grid;
}
