/*
 * Keeps the image, title and grid views of one row for a ModuleListAdapter, together with that
 * adapter.
 */
package com.brimelor.hua.huaadapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    ImageView image;
    TextView title;
    GridView grid;
    final ModuleListAdapter owner;
    
    ItemHolder(ModuleListAdapter moduleListAdapter) {
        owner = moduleListAdapter;
    }

}
