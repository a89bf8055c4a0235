/*
 * Caches the views of one fans_item_layout row so FansAdapter.getView looks them up once per
 * inflated row and reuses them through the view's tag.
 */
package com.brimelor.hua.huaadapter.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.view.msg_delete.SwipeLayout;

class FanViewHolder {
	ImageView avatar;
	TextView nickname;
	TextView sentence;
	TextView deleteButton;
	LinearLayout itemContainer;
	SwipeLayout swipeLayout;
	TextView time;
	final FansAdapter adapter;

	FanViewHolder(FansAdapter fansAdapter) {
		this.adapter = fansAdapter;
	}
}
