/*
 * Lists course banners. Each row shows a cover as wide as the screen and one third as tall, plus
 * optional title and word lines. Row views are cached through a CourseViewHolder in the view tag.
 * On every bind the cover gets a new BannerClickListener2 carrying the course's ftype, web URL,
 * web type, title and fid, and that listener picks the screen to open on tap. The listener reaches
 * back into this adapter for its context.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ContentBean;
import com.brimelor.hua.bean.CourseBean;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.util.CollectionUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CourseAdapter extends BaseAdapter {
	/**
	 * Package-visible so that BannerClickListener2 can start activities with it.
	 */
	Context context;
	private List<CourseBean> courses;
	
	public CourseAdapter(Context context,List<CourseBean> courses) {
		this.context = context;
		this.courses = courses;
	}
	
	@Override
	public int getCount() {
		return CollectionUtils.isEmpty(courses)?0:courses.size();
	}

	@Override
	public Object getItem(int position) {
		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder holder;
		if (convertView == null){
			holder = new CourseViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.op_course_item, null);
			holder.cover =(ImageView)convertView.findViewById(R.id.course_cover);
			holder.title =(TextView)convertView.findViewById(R.id.course_title);
			holder.word =(TextView)convertView.findViewById(R.id.course_word);
			// For example, a screen width of 1080 gives a 1080x360 cover. The size is read from
			// ScreenHolder.screenSize only when the row is inflated.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenHolder.screenSize.width,ScreenHolder.screenSize.width/3);
			holder.cover.setLayoutParams(params);
			convertView.setTag(holder);
		}else{
    		holder=(CourseViewHolder)convertView.getTag();
    	}
		CourseBean course = courses.get(position);
		// Empty beans stand in for a null course or null content, so the getters below can be
		// called.
		if(course==null){
			course = new CourseBean();
		}
		ContentBean content = course.getContent();
		if(content==null){
			content = new ContentBean();
		}
		CrashApplication.imageLoader.displayImage(content.getUrl(), holder.cover,ImageOptions.courseCoverOptions);
		// A whitespace-only title counts as blank. Visibility is set in both branches because a
		// recycled row may arrive with the view hidden.
		if(StringUtils.isNotBlank(content.getTitle())){
			holder.title.setText(new StringBuilder(content.getTitle()).toString());
			holder.title.setVisibility(View.VISIBLE);
		}else{
			holder.title.setVisibility(View.GONE);
		}
		
		if(StringUtils.isNotBlank(content.getWord())){
			holder.word.setText(new StringBuilder(content.getWord()).toString());
			holder.word.setVisibility(View.VISIBLE);
		}else{
			holder.word.setVisibility(View.GONE);
		}
		final String ftype = course.getFtype();
		final String webUrl = course.getWebUrl();
		final String webType = course.getWebType();
		// The name passed on is the content title, not a field of the course itself.
		final String name = content.getTitle();
		final long id = course.getFid();
		// Replaced on every bind, so a recycled cover never keeps the previous course's target.
		holder.cover.setOnClickListener(new BannerClickListener2(this,ftype,webUrl,webType,name,id));
		return convertView;
	}
}
