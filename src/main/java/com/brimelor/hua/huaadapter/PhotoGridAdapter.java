/*
 * Binds one photo per grid cell from a base path and a file name, sizing each cell so three fit
 * across the screen. A placeholder frame and default selection icon are set before the image is
 * loaded by URL. The layout id and item list go to BaseConvertAdapter, which calls convert for
 * each item.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseConvertAdapter<String> {
	
	/**
	 * A static list shared by all instances; the constructor's items2 parameter goes to the
	 * superclass, not here.
	 */
	public static List<String> items2 = new ArrayList<String>();
	private Context context2 ;
	private String basePath;
	public PhotoGridAdapter (Context context2, List<String> items2,
			int layoutId,String basePath) {
		super(context2, items2, layoutId);
		this.basePath=basePath;
		this.context2 = context2;
	}

	@Override
	public void convert(ViewHolder2 helper, String item, int position) {
		helper.setImageResource(R.id.photo_picture, R.drawable.news_photoframe);
		helper.setImageResource(R.id.photochoose_select, R.drawable.con_default);
		// The image path is basePath, a slash, then the item's file name.
		helper.setImageByUrl(R.id.photo_picture, basePath+"/"+item);
		ImageView iv = (ImageView) helper.getView(R.id.photo_picture);
		int px = NetworkUtils.dip2Pix(3, context2);
		int px6 = NetworkUtils.dip2Pix(24, context2);
		// Each picture is square at (screen width less 24dp) over 3; with a 1080px screen and 24dp
		// at 72px, that is 336px a side.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((ScreenHolder.screenSize.width-px6)/3, (ScreenHolder.screenSize.width-px6)/3);
		// 3dp on the left and right, twice that on top, none below.
		layoutParams.setMargins(px, px*2, px, 0);
		iv.setLayoutParams(layoutParams);
		// Removes any color filter left on the view, so a cell starts untinted.
		iv.setColorFilter(null);
	}
}
