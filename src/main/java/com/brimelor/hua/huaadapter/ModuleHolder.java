/*
 * Holds the clickable container, the title and the nested user grid of one ModuleListAdapter3 row.
 */
package com.brimelor.hua.huaadapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.view.MyGridView;

class ModuleHolder {
	RelativeLayout container;
	TextView title;
	MyGridView grid;
	final ModuleListAdapter3 adapter;
	ModuleHolder(ModuleListAdapter3 adapter) {
		super();
		this.adapter = adapter;
	}
}
