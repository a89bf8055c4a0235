/*
 * Shows discovery modules in a list, each with a title header and a grid of items filled by a
 * child ModuleDatasAdapter. The uid-to-user map, context and image loader held here are read by
 * that child adapter and by the click listeners. Both the header and the grid cells open the
 * module's work list through openWorkList.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.huaactivity.WorkListActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.view.MyGridView;

import java.util.List;
import java.util.Map;

public class ModuleListAdapter2 extends BaseAdapter{
	Context context;
	private List<ModuleList> modules;
	/**
	 * Shared with each child grid adapter for author lookups; replaced together with the modules
	 * in setList.
	 */
	Map<Integer, OtherUserInfo> userMap;
	/**
	 * Taken from the application's static loader when the adapter is built.
	 */
	ImageLoader imageLoader = CrashApplication.imageLoader;
	public ModuleListAdapter2(List<ModuleList> list, Map<Integer, OtherUserInfo> userMap, Context context){
		this.modules = list;
		this.context = context;
		this.userMap = userMap;
	}
	
	@Override
	public int getCount() {
		return CollectionUtils.isEmpty(modules) ? 0 : modules.size();
	}

	@Override
	public Object getItem(int position) {
		return modules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModuleViewHolder holder = null;
		// Module rows are recycled; the grid inside a reused row gets a new adapter below.
		if (convertView == null) {
			holder = new ModuleViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.discover_module_item2, null);
			holder.header = (RelativeLayout) convertView.findViewById(R.id.discover_module_more_area);
			holder.title = (TextView) convertView.findViewById(R.id.discover_module_header_text_src_name);
			holder.grid = (MyGridView) convertView.findViewById(R.id.discover_module_item_gridview);
			convertView.setTag(holder);
		} else {
			holder = (ModuleViewHolder) convertView.getTag();
		}
		
		ModuleList list = modules.get(position);
		
		
		//设置标题
		holder.title.setText(list.getName());
		
		
		final String url = list.getUrl();
		final String name = list.getName();
		final long tagId = list.getId();
		//设置图片
		holder.grid.setAdapter(new ModuleDatasAdapter(this,list.getDatas()));
		
		list.getId();
		final String type = list.getType();
		
		//更多
		holder.header.setOnClickListener(new ModuleMoreClickListener(this, tagId, type, url, name));
		// Receives the same module values as the header listener, so a grid tap and a "more" tap
		// lead to the same list.
		holder.grid.setOnItemClickListener(new ModuleItemClickListener(this, tagId, type, url, name));
		
		return convertView;
	}
	
	public void setList(List<ModuleList> list, Map<Integer, OtherUserInfo> userMap){
		this.modules = list;
		this.userMap = userMap;
		// Unlike the other adapters' setList, this one refreshes the list itself.
		notifyDataSetChanged();
	}
	
	/**
	 * Starts the work list screen with the module's url, name, tag id and type as extras.
	 */
	final void openWorkList(String type, String url, String name, long tagId){
		Intent intent = new Intent(context, WorkListActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("name", name);
		intent.putExtra("tagId", tagId);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
}
