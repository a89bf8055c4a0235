/*
 * Generic list adapter that keeps an item list and one row layout id, and leaves row binding to
 * subclasses through convert. getView passes the position, the possibly recycled convertView and
 * layoutId to ViewHolder2.get. It then hands the returned holder and the item to convert, and
 * returns the holder's view.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimelor.hua.util.CollectionUtils;

import java.util.List;

public abstract class BaseConvertAdapter<T> extends BaseAdapter{
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items;
	protected final int layoutId;
	
	public BaseConvertAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.layoutId=layoutId;
	}
	
	private ViewHolder2 createHolder(int position, View convertView, ViewGroup parent) {
		return ViewHolder2.get(context, convertView, parent,layoutId,position);
	}
	
	/**
	 * 该方法需要子类去实现，可以根据position或者其他条件进行分布
	 */
	public abstract void convert(ViewHolder2 holder,T item,int position);
	
	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so the list requests no positions from getItem.
		return CollectionUtils.isNotEmpty(items)?items.size():0;
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder = createHolder(position,convertView,parent);
		convert(holder,getItem(position),position);
		return holder.getConvertView();
	}
}
