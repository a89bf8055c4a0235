/*
 * setAdapter links the adapter back to this layout, so the adapter's notifyDataChanged reaches
 * refreshTags. refreshTags removes every child and adds one view per item. Each click listener
 * keeps its own position, and the tag listener is read at tap time.
 */
package com.brimelor.hua.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout filled from a TagAdapter. Each tag view reports taps to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

	private TagAdapter adapter;
	private OnTagClickListener tagClickListener;


	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(TagAdapter adapter) {
		this.adapter = adapter;
		// The adapter keeps only one layout, so setting it on a second layout moves its
		// notifications there.
		adapter.layout = this;
		refreshTags();
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		this.tagClickListener = listener;
	}

	@SuppressWarnings("unchecked")
	void refreshTags() {
		removeAllViews();
		// Reached only after setAdapter, so the adapter is not null here.
		for (int i = 0; i < adapter.getCount(); i++) {
			View tagView = adapter.getView(this, i, adapter.getItem(i));
			final int position = i;
			tagView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tagClickListener != null) {
						tagClickListener.onTagClick(v, position, TagFlowLayout.this);
					}
				}
			});
			addView(tagView);
		}
	}
}
