/*
 * Fills a module's grid with pictures, each cell showing a content image, the author's portrait
 * and nickname, and a text line. Author details come from the parent ModuleListAdapter2's
 * uid-to-user map, and image loading, context and layout use that parent's fields. A tap on a
 * portrait opens that author's works.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.ContentBean;
import com.brimelor.hua.bean.ModuleListDatas;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class ModuleDatasAdapter extends BaseAdapter {
	private List<ModuleListDatas> datas;
	final ModuleListAdapter2 adapter;
	/**
	 * The raw list is stored as List<ModuleListDatas>, so any other element type fails only when
	 * getView reads it.
	 */
	public ModuleDatasAdapter(ModuleListAdapter2 adapter, List list) {
		super();
		this.adapter = adapter;
		this.datas = list;
	}
	@Override
	public int getCount() {
		// An empty list gives no cells.
		return CollectionUtils.isEmpty(datas) ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every cell reports id 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModuleDatasViewHolder holder = null;
		// item views are always inflated anew instead of reusing convertView
		if (true) {
			holder = new ModuleDatasViewHolder(adapter);
			convertView = LayoutInflater.from(adapter.context).inflate(R.layout.discover_item, null);
			holder.picture = (ImageView) convertView.findViewById(R.id.discover_item_image);
			holder.portrait = (ImageView) convertView.findViewById(R.id.discover_item_header);
			holder.nickname = (TextView) convertView.findViewById(R.id.discover_item_name);
			holder.word = (TextView) convertView.findViewById(R.id.discover_item_text);
			
			// The picture is screen width over two less 6dp wide and less 3dp high; with a 1080px
			// screen and dip2Pix returning 18 and 9, that is 522 by 531.
			android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(ScreenHolder.screenSize.width/2-NetworkUtils.dip2Pix(6), ScreenHolder.screenSize.width/2-NetworkUtils.dip2Pix(3));
			holder.picture.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ModuleDatasViewHolder) convertView.getTag();
		}
		ModuleListDatas datas = this.datas.get(position);
		// Each item's content must be non-null, since its url and word are read without a check.
		ContentBean content = datas.getContent();
		// A blank url skips the load, so the freshly inflated picture stays empty.
		if(StringUtils.isNotBlank(content.getUrl())){
			adapter.imageLoader.displayImage(content.getUrl(), holder.picture, ImageOptions.pictureOptions);
		}
		// userMap must not be null. A uid with no entry falls back to an empty OtherUserInfo; the
		// portrait click carries the item's own uid.
		OtherUserInfo otherUserInfo = adapter.userMap.get(datas.getUid());
		if(otherUserInfo==null){
			otherUserInfo=new OtherUserInfo();
		}
		final int uid = datas.getUid();
		adapter.imageLoader.displayImage(otherUserInfo.getPortrait(), holder.portrait, ImageOptions.portraitOptions);
		holder.nickname.setText(otherUserInfo.getNickname());
		// Appending an empty string shows a null word as the text "null".
		holder.word.setText(content.getWord()+"");
		
		holder.portrait.setOnClickListener(new OpusClickListener2(this, uid));
		
		return convertView;
	}
	
}
