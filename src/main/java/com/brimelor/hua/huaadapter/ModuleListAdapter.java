/*
 * Each row resolves its user through the uid-keyed map passed in. On every bind it builds a new
 * ModuleGridAdapter over the module's datas, so a recycled row's nested grid shows the current
 * module. Clicks on the avatar go to a ModuleOpusClickListener that holds the module.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.json.bean.user.OtherUserInfo;

import java.util.List;
import java.util.Map;

/**
 * 模块列表适配器：每项显示用户头像、昵称和作品网格
 * 
 */
public class ModuleListAdapter extends BaseAdapter {
	Context context;
	private List<ModuleList> moduleList;
	private Map<Integer, OtherUserInfo> userInfoMap;

	/**
	 * The list and the map are kept by reference. The map must not be null once rows are bound,
	 * since getView reads it for each row.
	 */
	public ModuleListAdapter(Context context, List<ModuleList> moduleList,
			Map<Integer, OtherUserInfo> userInfoMap) {
		this.context = context;
		this.moduleList = moduleList;
		this.userInfoMap = userInfoMap;
	}

	@Override
	public int getCount() {
		return moduleList != null ? moduleList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return moduleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.module_list_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.module_list_item_iv);
			holder.title = (TextView) convertView
					.findViewById(R.id.module_list_item_name);
			holder.grid = (GridView) convertView
					.findViewById(R.id.module_list_item_grid);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		ModuleList module = moduleList.get(position);
		OtherUserInfo userinfo = userInfoMap.get(module.getUid());
		// With no user info for this uid, the avatar and nickname are cleared.
		if (userinfo != null) {
			CrashApplication.imageLoader.displayImage(
					userinfo.getPortrait(), holder.image,
					ImageOptions.roundedAvatarOptions);
			// Appending an empty string turns a null nickname into the text null rather than
			// passing null to setText.
			holder.title.setText(userinfo.getNickname() + "");
		} else {
			CrashApplication.imageLoader.displayImage(null, holder.image,
					ImageOptions.roundedAvatarOptions);
			holder.title.setText("");
		}
		holder.grid.setAdapter(new ModuleGridAdapter(this, context, module
				.getDatas(), R.layout.module_gridview_item));
		holder.image.setOnClickListener(new ModuleOpusClickListener(this, module));
		return convertView;
	}

	/**
	 * Returns the text before the first comma; for example, a,b,c gives a. A string with no comma
	 * is returned whole, and a leading comma gives an empty string. A string of only commas splits
	 * to an empty array and throws, and a null argument throws.
	 */
	public String urlstring(String urls){
		String temp[]=urls.split(",");
		return temp[0];
	}
}
