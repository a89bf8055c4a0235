/*
 * Binds theme entries through the base convert adapter. Name and description fill two text views,
 * and the header image loads at screen width less margins with a 3:1 aspect ratio.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.HuaThemeBean;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.util.NetworkUtils;

import java.util.List;

public class ThemeAdapter extends BaseConvertAdapter<HuaThemeBean> {

	private Context context3;

	public ThemeAdapter(Context context, List<HuaThemeBean> list, int item) {
		super(context, list, item);
		context3 = context;
	}

	@Override
	public void convert(ViewHolder2 holder, HuaThemeBean item, int position) {

		holder.setText(R.id.theme_title_textview, item.getName());
		holder.setText(R.id.theme_time_textview, item.getDescr());

		ImageView imageView = holder.getView(R.id.theme_image_view);

		// There is a 10dp margin on each side. For example, 1080px at 3x density gives width 1080
		// − 60 = 1020px and height 1020 / 3 = 340px. The params are rebuilt on every bind from
		// ScreenHolder.screenSize.
		int padding = NetworkUtils.dip2Pix(10, context3);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenHolder.screenSize.width - padding * 2, (ScreenHolder.screenSize.width - padding * 2) / 3);
		params.gravity = Gravity.CENTER;

		imageView.setLayoutParams(params);

		CrashApplication.imageLoader.displayImage(item.getHeadUrl(), imageView, ImageOptions.bannerOptions);
	}

}
