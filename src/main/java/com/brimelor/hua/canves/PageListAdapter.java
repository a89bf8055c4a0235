/*
 * Backs the page list with the activity's pageVisible flags, one row per flag, and reuses row
 * views through PageViewHolder tags. Each row shows the thumbnail of the DrawView at the same
 * container index, an eye icon for its visibility, and an active background if it is the selected
 * row. Tapping a row's container toggles that page's visibility through
 * PageVisibilityClickListener.
 */
package com.brimelor.hua.canves;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimelor.hua.R;

class PageListAdapter extends BaseAdapter {
	final BlankDrawnActivity activity;
	/**
	 * Index of the highlighted row. It stays -1 until setSelectItem is called, so no row starts
	 * highlighted.
	 */
	int selectedItem;

	PageListAdapter(BlankDrawnActivity activity) {
		this.selectedItem = -1;
		this.activity = activity;
	}

	@Override public int getCount() {
		return activity.pageVisible.size();
	}

	@Override public Object getItem(int position) {
		return activity.pageVisible.get(position);
	}

	@Override public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public int getSelectItem() {
		return this.selectedItem;
	}

	@SuppressLint("InflateParams") @Override public View getView(int position, View convertView, ViewGroup parent) {
		PageViewHolder viewHolder;
		// Inflation and view lookups happen only for new rows; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new PageViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.pageitem, null);
			viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.page_thumbnail);
			viewHolder.visibilityIcon = (ImageView) convertView.findViewById(R.id.visible_icon);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.page_thumbnail_bg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PageViewHolder) convertView.getTag();
		}

		if (activity.pageVisible.get(position)) {
			viewHolder.visibilityIcon.setBackgroundResource(R.drawable.eyeshowsmall);
		} else {
			viewHolder.visibilityIcon.setBackgroundResource(R.drawable.eyehidesmall);
		}

		DrawView child = (DrawView) activity.canvasContainer.getChildAt(position);

		// A fresh listener is attached on every bind, so a recycled row toggles the position it
		// shows now, not the one it was built for.
		viewHolder.container.setOnClickListener(new PageVisibilityClickListener(this, position, viewHolder));

		if (position == this.selectedItem) {
			viewHolder.thumbnail.setBackgroundResource(R.drawable.layerbackground_active);
		} else {
			viewHolder.thumbnail.setBackgroundResource(R.drawable.layerbackground);
		}
		viewHolder.thumbnail.setImageBitmap(child.getBitmap());
		return convertView;
	}

	public void setSelectItem(int selectItem) {
		this.selectedItem = selectItem;
	}
}
