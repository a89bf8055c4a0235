/*
 * Caches the single image view of an ImageUrlAdapter cell between binds.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;

class ImageUrlViewHolder {
	ImageView image;
	final ImageUrlAdapter owner;
	ImageUrlViewHolder(ImageUrlAdapter imageurladapter2)
	{
		owner = imageurladapter2;
	}
}
