/*
 * Feeds an array of image URLs to a grid, one square image per cell, loaded with the placeholder
 * display options. getView inflates a cell once, sizes its image to a third of the screen width
 * minus padding, and caches it in an ImageUrlViewHolder. Later binds only swap the URL.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.util.NetworkUtils;

public class ImageUrlAdapter extends BaseAdapter
{
	private Context context;
	private String[] imageUrls;

	/**
	 * With this constructor both fields stay null, so getCount returns 0.
	 */
	public ImageUrlAdapter()
	{
	}

	public ImageUrlAdapter(Context context, String[] imageUrls)
	{
		this.context = context;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount()
	{
		return imageUrls == null || imageUrls.length == 0 ? 0 : imageUrls.length;
	}

	@Override
	public Object getItem(int position)
	{
		return imageUrls[position];
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageUrlViewHolder holder;
		if (convertView == null)
		{
			holder = new ImageUrlViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.module_gridview_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv);
			int iv_margin = NetworkUtils.dip2Pix(3, context);
			// Each side is (screen width - 24 dp) / 3; for example, a 1080 px screen at 3x density
			// gives (1080 - 72) / 3 = 336 px, with 3 dp margins on the left and right.
			int padding = NetworkUtils.dip2Pix(24, context);
			LinearLayout.LayoutParams theLayoutParams = new LinearLayout.LayoutParams((ScreenHolder.screenSize.width - padding) / 3,
					(ScreenHolder.screenSize.width - padding) / 3);
			theLayoutParams.setMargins(iv_margin, 0, iv_margin, 0);
			holder.image.setLayoutParams(theLayoutParams);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ImageUrlViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(imageUrls[position], holder.image, ImageOptions.placeholderOptions);
		return convertView;
	}
}
