/*
 * Supplies the liker avatar grid for one work. getView looks each uid up in the uid-to-profile map
 * and loads its portrait through the application-wide image loader. Only positions 0 to 9 are
 * drawn. When the total like count exceeds ten, position 9 shows the "more" image instead of an
 * avatar, and LikeItemClickListener applies the same ten-likes and index-9 rule when a cell is
 * tapped. setList swaps the uid list without notifying the view.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;

import java.util.List;
import java.util.Map;

public class AvatarGridAdapter extends BaseAdapter {
	/**
	 * Cap on drawn cells. LikeItemClickListener hard-codes the same 10 and index 9, so the two
	 * must change together.
	 */
	private final int maxVisible=10;
	
	private Context context;
	private List<Integer> uids;// uid列表
	private Map<Integer, OtherUserInfo> userInfos;
	/**
	 * Total likes, which can exceed uids.size(). It only decides whether the last visible cell
	 * becomes "more".
	 */
	private int likeCount;// 喜欢数

	public AvatarGridAdapter(Context context, List<Integer> uids, Map<Integer, OtherUserInfo> userInfos, int likeCount) {
		this.context = context;
		this.uids = uids;
		this.likeCount = likeCount;
		this.userInfos = userInfos;
	}

	@Override
	public int getCount() {
		int count = 0;
		// A null or empty uid list yields zero cells.
		if (CollectionUtils.isNotEmpty(uids)) {
			count = uids.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return uids.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		AvatarGridHolder holder;
		if (convertView == null) {
			holder = new AvatarGridHolder(this);
			// The holder is created once per inflated cell and stored in the tag, so recycled
			// views skip findViewById.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_avatar, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.like_grid_avatar_view);
			holder.moreView = (ImageView) convertView.findViewById(R.id.like_grid_more_view);
			convertView.setTag(holder);
		} else {
			holder = (AvatarGridHolder) convertView.getTag();
		}
		// A uid missing from the map falls back to a blank OtherUserInfo rather than null, so the
		// portrait call below needs no null check.
		OtherUserInfo info = userInfos.get(uids.get(position));
		if (info == null) {
			info = new OtherUserInfo();
		}

		// Example: with likeCount 25, positions 0 to 8 show avatars and position 9 shows the more
		// icon. With likeCount 10, all ten show avatars because 10 > 10 is false.
		if (position < maxVisible) {
			// the last visible cell becomes a "more" button when there are further likes
			if(likeCount > maxVisible && position == maxVisible-1) {
				holder.avatarView.setVisibility(View.GONE);
				holder.moreView.setVisibility(View.VISIBLE);
			}
			else {
				holder.avatarView.setVisibility(View.VISIBLE);
				holder.moreView.setVisibility(View.GONE);
				CrashApplication.imageLoader.displayImage(info.getPortrait(), holder.avatarView, ImageOptions.avatarOptions);
			}
		}

		return convertView;
	}

	public void setList(List<Integer> uids) {
		this.uids = uids;
	}

}
