/*
 * Pages through local image files in PreViewPicActivity, with one zoomable TouchImageView per path
 * loaded as a file URL. Each page view is itself the page object; it is registered with the
 * activity's imagePager and given a dismiss callback that finishes the activity.
 * notifyDataSetChanged and getItemPosition together force every page to be rebuilt.
 */
package com.brimelor.hua.huaactivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.view.TouchImageView;

class PreviewPagerAdapter extends PagerAdapter {

	// number of upcoming getItemPosition calls that force a page reload
	private int pendingRefreshes;
    final PreViewPicActivity activity;
    private String imagePaths[];

    public PreviewPagerAdapter(PreViewPicActivity preViewPicActivity, String paths[])
    {
    	super();
    	
        pendingRefreshes = 0;
        activity = preViewPicActivity;
        imagePaths = paths;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)obj);
    }

    public int getCount()
    {
        return imagePaths.length;
    }

    public int getItemPosition(Object obj)
    {
        int i;
        // Returning -2, PagerAdapter.POSITION_NONE, makes the pager destroy and re-create the
        // page. With 3 paths, the next 3 calls return it and later calls fall back to the default.
        if (pendingRefreshes > 0)
        {
            pendingRefreshes = pendingRefreshes - 1;
            i = -2;
        } else
        {
            i = super.getItemPosition(obj);
        }
        return i;
    }

    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        TouchImageView touchimageview = new TouchImageView(viewgroup.getContext());
        // The image is loaded with options that skip the memory cache.
        CrashApplication.imageLoader.displayImage((new StringBuilder("file://")).append(imagePaths[i]).toString(), touchimageview, ImageOptions.noMemoryCacheOptions);
        viewgroup.addView(touchimageview);
        activity.imagePager.setObjectForPosition(touchimageview, i);
        touchimageview.setIvDismiss(new PreviewDismissListener(this));
        return touchimageview;
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        // Identity is enough because instantiateItem returns the view itself as the page object.
        return view == obj;
    }

    public void notifyDataSetChanged()
    {
        // The counter is set before the super call, because that call is what leads the pager to
        // query getItemPosition.
        pendingRefreshes = getCount();
        super.notifyDataSetChanged();
    }
}
