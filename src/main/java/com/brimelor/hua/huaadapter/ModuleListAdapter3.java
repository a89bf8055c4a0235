/*
 * Lists modules of users. Each row shows the module name, a grid of the module's users, and a
 * tappable container that opens the module's full user page. The uid-to-profile map is shared by
 * reference. Nested ModuleUserAdapters read it through this adapter's userInfos field, and the
 * nested listeners use its context field.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.view.MyGridView;

import java.util.List;
import java.util.Map;

public class ModuleListAdapter3 extends BaseAdapter {

	Context context;
	private List<ModuleList> modules;
	/**
	 * Package-visible so ModuleUserAdapter can look profiles up here at bind time.
	 */
	Map<Integer, OtherUserInfo> userInfos;

	public ModuleListAdapter3(List<ModuleList> modules, Map<Integer, OtherUserInfo> userInfos, Context context) {
		this.modules = modules;
		this.context = context;
		this.userInfos = userInfos;
	}

	@Override
	public int getCount() {
		// A null or empty module list gives no rows.
		return CollectionUtils.isEmpty(modules) ? 0 : modules.size();
	}

	@Override
	public Object getItem(int position) {
		return modules.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every item id is 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ModuleHolder holder = null;
		// a new row is inflated every time, the recycled view is not reused
		if (true) {
			holder = new ModuleHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_module_jiaochong, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.module_container);
			holder.title = (TextView) convertView.findViewById(R.id.module_title_textview);
			holder.grid = (MyGridView) convertView.findViewById(R.id.module_list_grid);
			convertView.setTag(holder);
		} else {
			holder = (ModuleHolder) convertView.getTag();
		}

		ModuleList module = modules.get(pos);
		holder.title.setText(module.getName());
		String url = module.getUrl();
		String name = module.getName();
		// The container listener and a new ModuleUserAdapter for module.getUids() are created on
		// every bind, replacing any set before.
		holder.container.setOnClickListener(new ModuleMoreClickListener2(this, url, name));

		holder.grid.setAdapter(new ModuleUserAdapter(this, module.getUids(), userInfos));

		return convertView;
	}

}
