/*
 * Binds one module's items into square thumbnails laid out three per row, for use inside
 * ModuleListAdapter. Each cell is sized from the screen width. It loads the item's content url
 * after passing it through the parent adapter's urlstring, and gets a WorkDetailClickListener
 * carrying the item and its ftype.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ModuleListDatas;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.util.NetworkUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class ModuleGridAdapter extends BaseConvertAdapter<ModuleListDatas> {

	/**
	 * The same Context handed to the base class, kept here for the dp-to-pixel conversions.
	 */
	Context context4;
	final ModuleListAdapter parentAdapter;

	public ModuleGridAdapter(ModuleListAdapter parentAdapter, Context context, List list, int item) {
		super(context, list, item);
		this.parentAdapter = parentAdapter;
		context4 = context;
	}

	@Override
	public void convert(ViewHolder2 holder, ModuleListDatas item, int pos) {

		int padding = NetworkUtils.dip2Pix(3, context4);
		int allPadding = NetworkUtils.dip2Pix(24, context4);
		// Side = (screen width − 24dp) / 3. For example, 1080px wide at 3x density gives (1080 −
		// 72) / 3 = 336px. The 3dp left and right margins use 18dp of the 24dp across three cells.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenHolder.screenSize.width - allPadding) / 3, (ScreenHolder.screenSize.width - allPadding) / 3);

		params.setMargins(padding, 0, padding, 0);
		ImageView picturImageView = holder.getView(R.id.picture_imageview);
		picturImageView.setLayoutParams(params);

		if (item.getContent() != null && StringUtils.isNotBlank(item.getContent().getUrl())) {
			CrashApplication.imageLoader.displayImage(parentAdapter.urlstring(item.getContent().getUrl()), picturImageView, ImageOptions.thumbnailOptions);
		}

		final String ftype = item.getFtype();
		picturImageView.setOnClickListener(new WorkDetailClickListener(this,  ftype, item));
	}

}
