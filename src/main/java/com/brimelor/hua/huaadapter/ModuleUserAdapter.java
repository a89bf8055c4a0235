/*
 * Feeds one module's uid list into that row's user grid, drawing each user's portrait and
 * nickname. Cells and holders are recycled. Profiles are read from the owning ModuleListAdapter3's
 * userInfos field, and each avatar tap goes to ModuleUserClickListener with the uid.
 */
package com.brimelor.hua.huaadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;

import java.util.List;
import java.util.Map;

class ModuleUserAdapter extends BaseAdapter {

	List<Integer> uids;
	Map<Integer, OtherUserInfo> userInfos;
	final ModuleListAdapter3 moduleAdapter;

	/**
	 * ModuleListAdapter3 passes its own map here. getView reads profiles through
	 * moduleAdapter.userInfos, not this field.
	 */
	public ModuleUserAdapter(ModuleListAdapter3 adapter, List uids, Map sizes) {
		super();
		this.moduleAdapter = adapter;
		this.uids = uids;
		this.userInfos = sizes;
	}

	@Override
	public int getCount() {
		// A null or empty uid list gives an empty grid.
		return CollectionUtils.isEmpty(uids) ? 0 : uids.size();
	}

	@Override
	public Object getItem(int pos) {
		return uids.get(pos);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ModuleUserHolder holder = null;
		if (null == convertView) {
			holder = new ModuleUserHolder(moduleAdapter);
			// Inflated with the module adapter's context, since this adapter keeps none of its
			// own.
			convertView = LayoutInflater.from(moduleAdapter.context).inflate(R.layout.item_user_filter, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_imageview);
			holder.nickname = (TextView) convertView.findViewById(R.id.nickname_textview);
			convertView.setTag(holder);
		} else {
			holder = (ModuleUserHolder) convertView.getTag();
		}
		OtherUserInfo info = moduleAdapter.userInfos.get(uids.get(position));
		// A missing profile falls back to a blank OtherUserInfo, so the image and nickname calls
		// get a non-null receiver.
		if (info == null) {
			info = new OtherUserInfo();
		}

		// The uid comes from the uids list rather than the info object.
		final int uid = uids.get(position);

		CrashApplication.imageLoader.displayImage(info.getPortrait(), holder.avatar, ImageOptions.avatarOptions);
		holder.nickname.setText(info.getNickname());
		// A new listener on each bind, so a recycled avatar opens the uid at its current position.
		holder.avatar.setOnClickListener(new ModuleUserClickListener(this, uid));

		return convertView;
	}

}
