/*
 * Caches the avatar and "more" image views of one avatar grid cell, found once when
 * AvatarGridAdapter inflates it.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;

class AvatarGridHolder {
	ImageView avatarView;
	ImageView moreView;
	final AvatarGridAdapter adapter;
	AvatarGridHolder(AvatarGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
