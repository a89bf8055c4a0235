/*
 * Toggles one page between shown and hidden. It flips the page's container child between VISIBLE
 * and GONE, stores the new flag in pageVisible at the same position, and swaps the row's eye icon
 * at once. It then has the adapter rebind so the list matches. The position is fixed when the row
 * is bound.
 */
package com.brimelor.hua.canves;

import android.view.View;

import com.brimelor.hua.R;

class PageVisibilityClickListener implements View.OnClickListener {
	final PageListAdapter adapter;
	private final int position;
	private final PageViewHolder holder;

	PageVisibilityClickListener(PageListAdapter adapter, int position, PageViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		if (adapter.activity.pageVisible.get(position)) {
			DrawView child = (DrawView) adapter.activity.canvasContainer.getChildAt(position);
			child.setVisibility(View.GONE);
			adapter.activity.pageVisible.set(position, false);
			holder.visibilityIcon.setBackgroundResource(R.drawable.eyehidesmall);
		} else {
			DrawView child = (DrawView) adapter.activity.canvasContainer.getChildAt(position);
			child.setVisibility(View.VISIBLE);
			adapter.activity.pageVisible.set(position, true);
			holder.visibilityIcon.setBackgroundResource(R.drawable.eyeshowsmall);
		}
		adapter.notifyDataSetChanged();
	}
}
