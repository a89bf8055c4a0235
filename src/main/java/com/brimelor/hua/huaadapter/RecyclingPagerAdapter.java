package com.brimelor.hua.huaadapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * PagerAdapter that hands pages the pager has removed back to getView as scrap views, the way a
 * ListView adapter reuses rows.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final ViewRecycler recycler;

	public RecyclingPagerAdapter() {
		this(new ViewRecycler());
	}

	/**
	 * Calls the overridable getViewTypeCount() during construction, so an override must not rely
	 * on subclass fields, which are still unset.
	 */
	RecyclingPagerAdapter(ViewRecycler recycler) {
		this.recycler = recycler;
		recycler.setViewTypeCount(getViewTypeCount());
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		View view = (View) object;
		container.removeView(view);
		// Views of type ITEM_VIEW_TYPE_IGNORE are dropped, not kept for reuse.
		int viewType = getItemViewType(position);
		if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE)
			recycler.addScrapView(view, position, viewType);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		final int viewType = getItemViewType(position);
		final View scrap = (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) ? recycler
				.getScrapView(position, viewType) : null;
		View view = getView(position, scrap, container);

		container.addView(view);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// The page object is the view itself, as returned by instantiateItem.
		return view == object;
	}

	/**
	 * Returns the view type of {@code position} so that the adapter can place
	 * it in the correct cache.
	 * 
	 * {@link android.widget.Adapter#getItemViewType(int)}
	 */
	public int getItemViewType(int position) {
		return 0;
	}

	/**
	 * Returns the total number of different view types which can be returned by
	 * {@link #getItemViewType(int)}.
	 * 
	 * {@link android.widget.Adapter#getViewTypeCount()}
	 */
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Returns the view that corresponds to the data at the specified position.
	 * The view should be freshly constructed, or re-used from the specified
	 * {@code scrapView}.
	 * 
	 * {@link android.widget.Adapter#getView(int, View, ViewGroup)}
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set of the
	 *            item whose view we want.
	 * @param scrapView
	 *            A pagerView whose contents should be updated.
	 * @param container
	 *            The parent which will hold the returned view.
	 */
	public abstract View getView(int position, View scrapView,
			ViewGroup container);

	@Override
	public void notifyDataSetChanged() {
		recycler.moveActiveToScrap();
		super.notifyDataSetChanged();
	}

}
