/*
 * Fills grid cells in the painting picker. Each cell's image is sized to one third of the screen
 * width after a fixed side allowance, and its picture URL is loaded with the grid image options.
 * PaintHandler creates it over the activity's picList, so that list and the grid stay in step.
 */
package com.brimelor.hua.huaactivity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.bean.PicURLBean;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaadapter.BaseConvertAdapter;
import com.brimelor.hua.huaadapter.ViewHolder2;
import com.brimelor.hua.util.NetworkUtils;

import java.util.List;

class PaintAdapter extends BaseConvertAdapter<PicURLBean> {

	final MyPaintActivity activity;

	public PaintAdapter(MyPaintActivity act,Context context, List<PicURLBean> list, int layId) {
		super(context, list, layId);
		activity = act;
	}

	/**
	 * A null row is replaced by an empty bean so the sizing and the load call still run for that
	 * cell.
	 */
	public void convert(ViewHolder2 holder, PicURLBean entity, int position) {
		if (null == entity) {
			entity = new PicURLBean();
		}

		ImageView img = (ImageView) holder.getView(R.id.pictureImage);

		// v and u are the dip2Pix results for 3 and 24.
		final int v = NetworkUtils.dip2Pix(3, activity);
		final int u = NetworkUtils.dip2Pix(24, activity);
		// The cell is square: (screen width - u) / 3 on both sides. For example, a width of 1080
		// with u of 72 gives 336.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(ScreenHolder.screenSize.width - u) / 3,
				(ScreenHolder.screenSize.width - u) / 3);
		// The left and right margins are v, the top margin is twice v, and the bottom margin is 0.
		layoutParams.setMargins(v, v * 2, v, 0);

		img.setLayoutParams(layoutParams);
		ImageLoader.getInstance().displayImage(entity.getUrl(), img,
		ImageOptions.gridOptions);

	}

}
