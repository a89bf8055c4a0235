package com.brimelor.hua.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The list and grid variants: ready to pull when the first or last row is fully shown (or there
 * are no rows). The adapter and the item and scroll listeners are passed to the inner view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {


	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	private boolean isEmpty() {
		T v = getRefreshableView();
		int header = v instanceof ListView ? ((ListView) v).getHeaderViewsCount() : 0;
		return v.getAdapter() == null || v.getAdapter().getCount() == header || v.getChildCount() == header;
	}

	@Override
	protected boolean isReadyForPullStart() {
		T v = getRefreshableView();
		return isEmpty() || v.getFirstVisiblePosition() == 0 && v.getChildAt(0).getTop() >= v.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		T v = getRefreshableView();
		return isEmpty() || v.getLastVisiblePosition() == v.getAdapter().getCount() - 1
				&& v.getChildAt(v.getChildCount() - 1).getBottom() <= v.getHeight() - v.getPaddingBottom();
	}
}
