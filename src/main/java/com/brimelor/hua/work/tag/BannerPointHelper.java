/*
 * Builds one indicator dot per banner, sets or refreshes the banner pager's adapter, and starts
 * auto-scrolling with a listener that moves the highlighted dot.
 */
package com.brimelor.hua.work.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.BannerBean;
import com.brimelor.hua.huaadapter.BannerAdapter;
import com.brimelor.hua.view.LoopViewPage;

import java.util.List;

public class BannerPointHelper {

	/**
	 * mImageViews must hold at least list.size() entries; it is filled here and shared with the
	 * page listener.
	 */
	public static void initPoin(BannerAdapter bannerAdapter,String mpath,LoopViewPage lvp,LinearLayout llt, List<BannerBean> list,
			ImageView[] mImageViews,Context mContext) {
		// Removing the old dots first stops repeated calls from stacking them.
		if (llt.getChildCount() != 0) {
			llt.removeAllViews();
		}
		for (int i = 0; i < list.size(); i++) {
			ImageView iv = new ImageView(mContext);
			iv.setLayoutParams(new ViewGroup.LayoutParams(5, 5));
			mImageViews[i] = iv;
			// The first dot starts highlighted to match setCurrentItem(0) below.
			if (i == 0) {
				mImageViews[i].setBackgroundResource(R.drawable.point_selected);
			} else {
				mImageViews[i].setBackgroundResource(R.drawable.point_normal);
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			lp.leftMargin = 5;
			lp.rightMargin = 5;
			lp.bottomMargin = 10;
			llt.addView(iv, lp);
		}
		// The dots are hidden when there is one banner or none.
		if (list.size() > 1)
			llt.setVisibility(View.VISIBLE);
		else
			llt.setVisibility(View.GONE);

		// With no adapter, a new one is built from list and mpath; otherwise the existing adapter
		// is told that its data changed.
		if (bannerAdapter == null)
			lvp.setAdapter(new BannerAdapter(mContext, list,mpath));
		else
			bannerAdapter.notifyDataSetChanged();

		// Pages advance every 4000 ms.
		lvp.setInterval(4000);
		lvp.startAutoScroll();
		lvp.setCurrentItem(0);
		lvp.setOnPageChangeListener(new IndicatorPageListener(mImageViews));

	}

}
