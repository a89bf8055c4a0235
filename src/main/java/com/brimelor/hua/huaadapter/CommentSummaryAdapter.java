/*
 * Renders each comment as a single grey HTML line, looking up nicknames in a map keyed by uid. A
 * plain comment reads "author : content", and a reply reads "author 回复 target : content". Row
 * views are cached through a CommentSummaryViewHolder in the view tag. Every user string passes
 * through escape before it is inserted into the markup, and the rows handle no clicks.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.Comment;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentSummaryAdapter extends BaseAdapter {
	private Context context;
	private List<Comment> comments;
	private Map<Integer,OtherUserInfo> users;
	
	public CommentSummaryAdapter(Context context,List<Comment> comments,Map<Integer,OtherUserInfo> users) {
		this.comments = comments;
		this.users = users;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return CollectionUtils.isNotEmpty(comments) ? comments.size():0;
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentSummaryViewHolder holder;
		if (convertView == null){
			holder = new CommentSummaryViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.op_comments_summary, null);
			holder.text =(TextView) convertView.findViewById(R.id.comment_summary_text);
			convertView.setTag(holder);
		}else{
    		holder=(CommentSummaryViewHolder)convertView.getTag();
    	}
		Comment comment = comments.get(position);
		// An empty Comment stands in for a null entry, so the getters below can be called.
		if(comment==null){
			comment = new Comment();
		}
		// The substituted map is kept in the field, so every later lookup returns null and the
		// author renders as an empty OtherUserInfo.
		if(users==null){
			users = new HashMap<Integer,OtherUserInfo>();
		}
		OtherUserInfo fuinfo = users.get(comment.getUid());
		if(fuinfo==null){
			fuinfo = new OtherUserInfo();
		}
		
		// With tuid 0 the short form is used. For example, nickname "x" and content "y" display as
		// "x  :  y".
		if(comment.getTuid()==0){
			holder.text.setText(Html.fromHtml("<font color=#9ba2b7>"+escape(fuinfo.getNickname())+"&nbsp;&nbsp;:</font><font color=#9ba2b7>&nbsp;&nbsp;"+escape(comment.getContent())+"</font>"));
		}else{
			OtherUserInfo tuinfo = users.get(comment.getTuid());
			if(tuinfo==null){
				tuinfo = new OtherUserInfo();
			}
			// For example, nickname "x", target "t" and content "y" display as "x  回复  t  :  y".
			holder.text.setText(Html.fromHtml("<font color=#9ba2b7>"+escape(fuinfo.getNickname())+"&nbsp;&nbsp;</font><font color=#9ba2b7>回复&nbsp;&nbsp;</font><font color=#9ba2b7>"+escape(tuinfo.getNickname())+"&nbsp;&nbsp;:</font><font color=#9ba2b7>&nbsp;&nbsp;"+escape(comment.getContent())));
		}
		return convertView;
	}

	/**
	 * String.valueOf turns null into "null" before encoding. For example, "a<b" becomes "a&lt;b".
	 */
	private static String escape(String text) {
		return TextUtils.htmlEncode(String.valueOf(text));
	}
}
