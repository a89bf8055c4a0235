/*
 * Caches the views of one inflated list row so repeated lookups skip findViewById. get either
 * inflates a new row and stores the holder in its tag, or takes the holder from a recycled row's
 * tag and updates its position. The setters look views up through getView and return the holder,
 * so calls can be chained.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.http.ImageLoaderLocal;
import com.brimelor.hua.http.ImageLoaderLocal.Type;

/**
 * ViewHolder类
 */
public class ViewHolder2 {
	private final SparseArray<View> views;
	private View convertView;
	private int position;

	private ViewHolder2(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		// Inflating against the parent without attaching lets the row take its layout params from
		// the parent, while the list view attaches the row itself.
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,false);
		convertView.setTag(this);
		
		
	}

	public static ViewHolder2 get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position){
		ViewHolder2 holder;
		if (convertView == null) {
			holder = new ViewHolder2(context, parent, layoutId, position);
		} 
		else {
			// A recycled convertView must have been created here, because its tag is cast to
			// ViewHolder2.
			holder = (ViewHolder2) convertView.getTag();
			
			holder.position = position;
		}
		return holder;
	}

	public View getConvertView() {
		return convertView;
	}

	public int getPosition() {
		return position;
	}

	public <T extends View> T getView(int viewId) {
		// Lookups are cached by view id. The cast to T is unchecked, so asking for the wrong view
		// type only fails where the result is used.
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public ViewHolder2 setImageBitmap(int viewId, Bitmap bm) {
		((ImageView) getView(viewId)).setImageBitmap(bm);
		return this;
	}

	public ViewHolder2 setImageByUrl(int viewId, String path) {
		// Loads through the app's own ImageLoaderLocal, while setImageByUrlInternet uses the
		// Universal Image Loader with rounded avatar options.
		ImageLoaderLocal.getInstance(3, Type.LIFO).loadImage(path,(ImageView) getView(viewId));
		return this;
	}

    public ViewHolder2 setImageByUrlInternet(int viewId, String path) {
       
        ImageLoader.getInstance().displayImage(path, (ImageView) getView(viewId),ImageOptions.roundedAvatarOptions);
      
        return this;
    }
    
    
	public ViewHolder2 setImageResource(int viewId, int resId) {
		((ImageView) getView(viewId)).setImageResource(resId);
		return this;
	}
	
	public ViewHolder2 setText(int viewId, String text) {
		((TextView) getView(viewId)).setText(text);
		return this;

	}

}
