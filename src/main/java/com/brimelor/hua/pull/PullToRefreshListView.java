package com.brimelor.hua.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A ListView that can be pulled at its first or last row. The tag's XML attributes (divider,
 * selector ...) apply to the list.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {


	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context, attrs);
		// The pull header is the list's first row, so the rows' item listeners read position - 1.
		list.addHeaderView(new FrameLayout(context), null, false);
		return list;
	}
}
