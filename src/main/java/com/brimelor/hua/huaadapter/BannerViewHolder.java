/*
 * Caches the single ImageView of a banner page so a recycled view can be rebound without a lookup.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;

class BannerViewHolder {
	ImageView imageView;
}
