/*
 * Caches the avatar and nickname views of one user cell in a module's user grid.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;
import android.widget.TextView;

class ModuleUserHolder {

	ImageView avatar;
	TextView nickname;
	final ModuleListAdapter3 adapter;
	ModuleUserHolder(ModuleListAdapter3 adapter) {
		super();
		this.adapter = adapter;
	}
}
