/*
 * Shows local drafts as grid cells for cloud backup, each with a thumbnail from the draft's local
 * file, a date line, a status line and a backup button. getView reuses cells through a
 * BackUpViewHolder kept in the view tag. On each bind it derives the labels from the bean's backup
 * and update times. Clicks go through BackUpClickListener to DraftBackUpActivity.backUp with the
 * cell position, so the context passed in must be that activity.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.huaactivity.DraftBackUpActivity;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DraftBackUpAdapter extends BaseAdapter
{
	private List<DrawBean> backUps;
	private Context context;
	DraftBackUpActivity activity;
	private LayoutInflater inflater;
	/**
	 * Side length in pixels of each square cell container, supplied by the caller.
	 */
	private int itemSize;

	public DraftBackUpAdapter(Context context, List<DrawBean> list, int itemSize)
	{
		this.context = context;
		this.activity = (DraftBackUpActivity) context;
		this.itemSize = itemSize;
		this.backUps = list;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount()
	{
		return CollectionUtils.isNotEmpty(backUps) ? backUps.size() : 0;
	}

	@Override
	public Object getItem(int i)
	{
		return backUps.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View view, ViewGroup parent)
	{
		BackUpViewHolder holder;
		if (view == null)
		{
			holder = new BackUpViewHolder(this);
			view = inflater.inflate(R.layout.draft_backup_item, null);
			holder.badge = (ImageView) view.findViewById(R.id.badge);
			// 8 dp converted to pixels, used as the left and top margin of the cell container.
			int screenPading = NetworkUtils.dip2Pix(8, context);
			holder.thumbnail = (ImageView) view.findViewById(R.id.backup_thumb);
			holder.dateText = (TextView) view.findViewById(R.id.backup_date);
			holder.statusText = (TextView) view.findViewById(R.id.backup_status);
			holder.container = view.findViewById(R.id.container);
			holder.backUpButton = (Button) view.findViewById(R.id.float_btn);
			holder.backUpButton.setText("备份");
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
			if (position % 2 == 0)
			{
				params.setMargins(screenPading, screenPading, 0, 0);
			}
			else
			{
				params.setMargins(screenPading, screenPading, 0, 0);
			}
			holder.container.setLayoutParams(params);
			view.setTag(holder);
		}
		else
		{
			holder = (BackUpViewHolder) view.getTag();
		}
		DrawBean bean = backUps.get(position);
		// A null entry is replaced by an empty DrawBean so the bind below can still read its
		// fields; the new bean is not written back to the list.
		if (bean == null)
		{
			bean = new DrawBean();
		}
		holder.backUpButton.setOnClickListener(new BackUpClickListener(this, position));
		ImageLoader.getInstance().displayImage("file://" + bean.getSynPath(), holder.thumbnail, ImageOptions.noMemoryCacheOptions);

		holder.statusText.setTag(bean.getCloudPid());
		// A null or zero backup time means the draft was never backed up, so the date line shows
		// the not-backed-up label and the status line is hidden.
		if (bean.getBackUpTime() == null || bean.getBackUpTime() == 0)
		{
			holder.dateText.setVisibility(View.VISIBLE);
			holder.dateText.setText("未备份");
			holder.statusText.setVisibility(View.GONE);
		}
		else
		{
			// Formats the backup time, in epoch milliseconds, as a yyyy-MM-dd date in the device's
			// default locale and time zone.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(bean.getBackUpTime());
			holder.dateText.setText(format.format(cal.getTime()));
			// The status line starts hidden. It is shown only when the bean is flagged new
			// (cloud-side change) or was edited after its backup; for example, update 2000 after
			// backup 1500 shows the local-update label. isNew is checked first and wins.
			holder.statusText.setVisibility(View.GONE);
			if (bean.isNew())
			{
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("云端有更新");
			}
			else if (bean.getUpdateTime() > bean.getBackUpTime())
			{
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("本地有更新");
			}
		}
		return view;
	}

	public void setList(List<DrawBean> list)
	{
		backUps = list;
	}
}
