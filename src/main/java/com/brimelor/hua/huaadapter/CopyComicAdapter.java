/*
 * Shows a grid of square cover images, one per row bean, each itemSize pixels on a side. getView
 * inflates a cell only when no recycled view arrives, and fixes the cell's size at that point. On
 * every bind it hands the bean's image URL to the shared ImageLoader with noMemoryCacheOptions.
 * setList replaces the backing list without notifying the grid.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.CopyComicRowBean;
import com.brimelor.hua.common.ImageOptions;

import java.util.List;

public class CopyComicAdapter extends BaseAdapter {
	private List<CopyComicRowBean> items;
	private LayoutInflater inflater;
	/**
	 * Side length in pixels for every cell; it is set only by the constructor, and zero yields
	 * empty cells.
	 */
	private int itemSize = 0;
	
	public CopyComicAdapter(Context context,List<CopyComicRowBean> items,int itemSize) {
		this.itemSize = itemSize;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items!=null?items.size():0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView,ViewGroup parent) {
		CopyComicViewHolder holder;
		if(convertView==null){
			holder = new CopyComicViewHolder(this);
			convertView = inflater.inflate(R.layout.min_home_item, null);
			// Layout params are set by hand because inflating with a null parent leaves the view
			// without any. AbsListView.LayoutParams is the type a grid cell expects.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize,itemSize));
			holder.cover = (ImageView)convertView.findViewById(R.id.home_wboard_image);
			convertView.setTag(holder);
		}else{
			holder = (CopyComicViewHolder)convertView.getTag();
		}
		// Every bind reloads the cover, so a recycled cell's old image is replaced by the one for
		// the new position.
		final CopyComicRowBean item = items.get(position);
		ImageLoader.getInstance().displayImage(item.getImgMURL(), holder.cover,ImageOptions.noMemoryCacheOptions);
		return convertView;
	}
	
	public void setList(List<CopyComicRowBean> items){
		this.items = items;
	}
}
