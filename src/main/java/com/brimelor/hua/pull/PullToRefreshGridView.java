package com.brimelor.hua.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that can be pulled at its first or last row. The tag's XML attributes (numColumns,
 * spacing ...) apply to the grid.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {


	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		return new GridView(context, attrs);
	}
}
