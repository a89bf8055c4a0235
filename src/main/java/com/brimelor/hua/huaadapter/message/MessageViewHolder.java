/*
 * Caches the views of one message_item_layout row; MessageAdapter.getView fills it once per
 * inflated row and gets it back from the view's tag on reuse.
 */
package com.brimelor.hua.huaadapter.message;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.view.msg_delete.SwipeLayout;

class MessageViewHolder {
	ImageView avatar;
	TextView nickname;
	TextView time;
	TextView deleteButton;
	ImageView image;
	RelativeLayout itemContainer;
	TextView typeText;
	SwipeLayout swipeLayout;
	final MessageAdapter adapter;

	MessageViewHolder(MessageAdapter messageAdapter) {
		this.adapter = messageAdapter;
	}
}
