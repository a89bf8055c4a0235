/*
 * Binds a list of DrawBean drafts to list rows that show a square cover image, a stroke count and
 * save, delete and upload buttons. getView inflates each row's views once and caches them in a
 * DraftViewHolder stored as the view tag. On every bind it loads the cover from the draft's local
 * file path and attaches a fresh DraftClickListener to each button, carrying the position and the
 * bean. The constructor casts the context to DraftActivity, which the listeners call back into.
 * setList only replaces the list reference.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaactivity.DraftActivity;

import java.util.List;

@SuppressLint("InflateParams")
public class DraftAdapter extends BaseAdapter {
	private List<DrawBean> drafts;
	private Context context;
	DraftActivity activity;

	public DraftAdapter(Context context, List<DrawBean> list) {
		this.context = context;
		// Throws ClassCastException unless the context is a DraftActivity; every
		// DraftClickListener action reaches the activity through this field.
		activity = (DraftActivity) context;
		this.drafts = list;
	}

	@Override
	public int getCount() {
		return drafts == null ? 0 : drafts.size();
	}

	@Override
	public Object getItem(int i) {
		return drafts.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View v, ViewGroup parent) {
		DraftViewHolder holder;
		if (v == null) {
			holder = new DraftViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.draft_item, null);
			// The cover is a square whose side is the stored screen width, so a 1080 px wide
			// screen gives a 1080 x 1080 cover.
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
					ScreenHolder.screenSize.width,
					ScreenHolder.screenSize.width);
			holder.cover = (ImageView) v.findViewById(R.id.draft_cover);
			holder.cover.setLayoutParams(ll);
			holder.countText = (TextView) v.findViewById(R.id.draft_desc);
			holder.saveButton = (Button) v.findViewById(R.id.save_image);
			holder.deleteButton = (Button) v.findViewById(R.id.delete);
			holder.uploadButton = (Button) v.findViewById(R.id.draft_upload);
			v.setTag(holder);
		} else {
			holder = (DraftViewHolder) v.getTag();
		}

		DrawBean drawBean = drafts.get(i);
		holder.countText.setText(Html.fromHtml("<font><b>"
				+ drawBean.getNum_syn() + "</b></font>笔"));
		ImageLoader.getInstance().displayImage(
				"file://" + drawBean.getSynPath(), holder.cover,
				ImageOptions.noMemoryCacheOptions);
		holder.cover.setOnClickListener(new DraftClickListener(this, i, drawBean));
		holder.saveButton.setOnClickListener(new DraftClickListener(this, i, drawBean));
		holder.deleteButton.setOnClickListener(new DraftClickListener(this, i, drawBean));
		holder.uploadButton.setOnClickListener(new DraftClickListener(this, i, drawBean));
		return v;
	}

	public void setList(List<DrawBean> list) {
		drafts = list;
	}
}
