/*
 * Keeps detached pager views for reuse in one SparseArray per view type, keyed by the position
 * each view last showed. setViewTypeCount must run first, because it creates the arrays the other
 * methods read; RecyclingPagerAdapter calls it from its constructor. Views come in through
 * addScrapView when a page is destroyed and go back out through getScrapView when one is created.
 * moveActiveToScrap runs on notifyDataSetChanged, moves any active views into scrap and then trims
 * every scrap list.
 */
package com.brimelor.hua.huaadapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {
	
	/**
	 * The index is the view type; defaultViews aliases entry 0 for the single-type path.
	 */
	private SparseArray<View>[] typedViews;
	private SparseArray<View> defaultViews;
	private int viewTypeCount;
	private View[] activeViews = new View [0];
	private int[] activeViewTypes = new int[0];

	public void setViewTypeCount(int viewTypeCount) {
		// Rejecting counts below 1 guarantees that index 0 exists for defaultViews.
		if (viewTypeCount < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++) {
			scrapViews[i] = new SparseArray<View>();
		}
		this.viewTypeCount = viewTypeCount;
		defaultViews = scrapViews[0];
		typedViews = scrapViews;
	}

	View getScrapView(int position, int viewType) {
		if (viewTypeCount == 1) {
			return scrapViewFromSparse(defaultViews, position);
		} else {
			return (viewType >= 0 && viewType < typedViews.length) ? scrapViewFromSparse(
					typedViews[viewType], position) : null;
		}
	}

	/**
	 * Prefers the view last shown at the same position; otherwise it takes the one with the
	 * largest key, since SparseArray keeps keys ascending. With keys {2, 5, 7}, position 5 returns
	 * the view stored under 5 and position 3 returns the one under 7. Either way the view leaves
	 * the cache.
	 */
	static View scrapViewFromSparse(SparseArray<View> scrapViews, int position) {
		int size = scrapViews.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				int fromPosition = scrapViews.keyAt(i);
				View view = scrapViews.get(fromPosition);
				if (fromPosition == position) {
					scrapViews.remove(fromPosition);
					return view;
				}
			}
			int index = size - 1;
			View r = scrapViews.valueAt(index);
			scrapViews.remove(scrapViews.keyAt(index));
			return r;
		}
		return null;
	}

	void addScrapView(View scrap, int position, int viewType) {
		if (viewTypeCount == 1) {
			defaultViews.put(position, scrap);
		} else {
			typedViews[viewType].put(position, scrap);
		}
		// setAccessibilityDelegate exists from API 14 on; clearing it drops any delegate tied to
		// the view's previous item.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			scrap.setAccessibilityDelegate(null);
		}
	}

	void moveActiveToScrap() {
		View[] activeViews = this.activeViews;
		int[] activeViewTypes = this.activeViewTypes;

		final int count = activeViews.length;
		boolean multipleScraps = (viewTypeCount > 1);

		SparseArray<View> scrapViews = defaultViews;

		// Each moved slot is cleared to null and type -1. isValidViewType rejects negative types,
		// so those views are cleared but not scrapped.
		for (int i = count - 1; i >= 0; i--) {
			View victim = activeViews[i];
			if (victim != null) {
				int whichScrap = activeViewTypes[i];
				activeViews[i] = null;
				activeViewTypes[i] = -1;
				if (isValidViewType(whichScrap)) {
					if (multipleScraps) {
						scrapViews = typedViews[whichScrap];
					}
					scrapViews.put(i, victim);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						victim.setAccessibilityDelegate(null);
					}
				}
			}
		}
		trimCache();
	}

	/**
	 * Keeps at most activeViews.length views per type, dropping the largest keys first. With 5
	 * scraps and a limit of 2, the entries at indexes 4, 3 and 2 are removed.
	 */
	private void trimCache() {
		final int scrapCount = activeViews.length;
		int typeCount = viewTypeCount;
		SparseArray<View>[] scrapViews = typedViews;
		for (int i = 0; i < typeCount; i++) {
			int itemLarge = scrapViews[i].size();
			int itemCount = itemLarge - scrapCount;
			int itemId = itemLarge - 1;
			for (int j = 0; j < itemCount; j++) {
				scrapViews[i].remove(scrapViews[i].keyAt(itemId));
				itemId--;
			}
		}
	}

	protected boolean isValidViewType(int viewType) {
		return viewType >= 0;
	}
}
