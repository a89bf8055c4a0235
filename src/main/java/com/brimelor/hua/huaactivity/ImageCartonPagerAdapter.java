/*
 * Pager adapter over the viewer activity's prebuilt views list. It adds and removes those same
 * View objects rather than inflating new ones.
 */
package com.brimelor.hua.huaactivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ImageCartonPagerAdapter extends PagerAdapter {
    final ImageCartonActivity activity;

    ImageCartonPagerAdapter(final ImageCartonActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(this.activity.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A failure to add the view is ignored, and the view is still returned as the page key.
        try {
            ((ViewPager) container).addView(this.activity.views.get(position));
        } catch (Exception e) {
        }
        return this.activity.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the view itself, so an identity comparison is enough.
        return view == object;
    }
}
