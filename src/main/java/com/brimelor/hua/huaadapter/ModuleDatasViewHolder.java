/*
 * Holds the views of one grid cell: content picture, author portrait, nickname and text line.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;
import android.widget.TextView;

class ModuleDatasViewHolder {
	final ModuleListAdapter2 adapter;
	ModuleDatasViewHolder(ModuleListAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}
	ImageView picture;
	ImageView portrait;
	TextView nickname;
	TextView word;
}
