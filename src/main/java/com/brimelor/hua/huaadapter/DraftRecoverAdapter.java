/*
 * Lists cloud backups (RecoverRowBean rows) as grid cells with a remote thumbnail, the backup's
 * version date, a status line and a recover button. On each bind getView looks up the local draft
 * whose cloud id matches the row's ypid and compares times to choose the status text. As a side
 * effect it may set the row's newRecover flag. Cell views are cached in a RecoverViewHolder.
 * Clicks reach DraftRecoverActivity.recover with the cloud id and the position.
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

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.RecoverRowBean;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.database.DrawDataManager;
import com.brimelor.hua.huaactivity.DraftRecoverActivity;
import com.brimelor.hua.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DraftRecoverAdapter extends BaseAdapter
{
	private List<RecoverRowBean> rows;
	private Context context;
	DraftRecoverActivity activity;
	private LayoutInflater inflater;
	private int itemSize;
	/**
	 * DAO passed to DrawDataManager.queryDrawCloundPid on every bind to find the local draft for a
	 * row.
	 */
	private RuntimeExceptionDao<DrawBean, Integer> draftDao;

	public DraftRecoverAdapter(RuntimeExceptionDao<DrawBean, Integer> draftDao, Context context, List<RecoverRowBean> rows, int itemSize)
	{
		this.context = context;
		this.activity = (DraftRecoverActivity) context;
		this.itemSize = itemSize;
		this.rows = rows;
		this.draftDao = draftDao;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount()
	{
		return rows != null ? rows.size() : 0;
	}

	@Override
	public Object getItem(int i)
	{
		return rows.get(i);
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
		RecoverViewHolder holder;
		if (view == null)
		{
			holder = new RecoverViewHolder(this);
			view = inflater.inflate(R.layout.draft_backup_item, null);
			holder.badge = (ImageView) view.findViewById(R.id.badge);
			// 8 dp converted to pixels, used as the left and top margin of the cell container.
			int screenPading = NetworkUtils.dip2Pix(8, context);
			holder.thumbnail = (ImageView) view.findViewById(R.id.backup_thumb);
			holder.dateText = (TextView) view.findViewById(R.id.backup_date);
			holder.statusText = (TextView) view.findViewById(R.id.backup_status);
			holder.container = view.findViewById(R.id.container);
			holder.recoverButton = (Button) view.findViewById(R.id.float_btn);
			holder.recoverButton.setText("恢复");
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
			holder = (RecoverViewHolder) view.getTag();
		}
		RecoverRowBean bean = rows.get(position);
		int draft_pid = bean.getYpid();
		// The listener carries the row's ypid, the same cloud id that is matched against local
		// drafts below.
		holder.recoverButton.setOnClickListener(new RecoverClickListener(this, draft_pid, position));
		ImageLoader.getInstance().displayImage(bean.getUrl(), holder.thumbnail, ImageOptions.noMemoryCacheOptions);
		DrawBean draftBean = DrawDataManager.queryDrawCloundPid(draftDao, draft_pid);
		if (draftBean != null)
		{
			// The row's ver is the backup's version time. A local backup time older than it means
			// the cloud copy is newer; otherwise the text is cleared.
			if (draftBean.getBackUpTime() < bean.getVer())
			{
				holder.statusText.setText("云端有更新");
			}
			else
			{
				holder.statusText.setText("");
			}
			// When the local draft was backed up exactly at this version, a later local update
			// (for example update 3000 vs ver 2500) marks the row newRecover and an equal update
			// clears the flag. An older update leaves both the text and the flag as set above.
			if (draftBean.getBackUpTime() == bean.getVer())
			{
				if (draftBean.getUpdateTime() > bean.getVer())
				{
					holder.statusText.setText("本地有更新");
					rows.get(position).setNewRecover(true);
				}
				else if (draftBean.getUpdateTime() == bean.getVer())
				{
					holder.statusText.setText("");
					rows.get(position).setNewRecover(false);
				}
			}
		}
		else
		{
			holder.statusText.setText("");
		}

		// Hides the status line whenever the chosen text is blank, so cells with no status
		// collapse it.
		if (StringUtils.isBlank(holder.statusText.getText().toString()))
		{
			holder.statusText.setVisibility(View.GONE);
		}
		else
		{
			holder.statusText.setVisibility(View.VISIBLE);
		}

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar cal = Calendar.getInstance();
		// Shows the version time as a yyyy-MM-dd date in the default locale and time zone.
		cal.setTimeInMillis(bean.getVer());
		holder.dateText.setText(format.format(cal.getTime()));

		if (StringUtils.isBlank(holder.statusText.getText().toString()))
		{
			holder.statusText.setVisibility(View.GONE);
		}
		else
		{
			holder.statusText.setVisibility(View.VISIBLE);
		}

		if (StringUtils.isBlank(holder.dateText.getText().toString()))
		{
			holder.dateText.setVisibility(View.GONE);
		}
		else
		{
			holder.dateText.setVisibility(View.VISIBLE);
		}

		return view;
	}

	public void setList(List<RecoverRowBean> rows)
	{
		this.rows = rows;
	}
}
