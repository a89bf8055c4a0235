/*
 * Binds comments to rows that show an avatar, nickname, time and text. The author and the reply
 * target are looked up in a map keyed by uid. Row views are cached through a CommentViewHolder
 * stored as the view tag. The comment whose id equals highlightId is tinted, and each avatar gets
 * a UserProfileClickListener that opens that author's page. setList swaps both the comments and
 * the map without notifying the list.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.Comment;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LinkUtils;
import com.brimelor.hua.util.TimeFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class CommentAdapter extends BaseAdapter {
	Context context;
	private List<Comment> comments;
	private Map<Integer,OtherUserInfo> users;
	/**
	 * Id of the comment to tint; zero turns highlighting off.
	 */
	private int highlightId;
	/**
	 * Both span fields are overwritten on every bind and are only read within that same getView
	 * call.
	 */
	private SpannableStringBuilder replySpan;
	private SpannableString contentSpan;

	public CommentAdapter(Context context,List<Comment> comments,Map<Integer,OtherUserInfo> users,int highlightId) {
		this.context = context;
		this.comments = comments;
		this.users = users;
		this.highlightId = highlightId;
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
		CommentViewHolder holder;
		// Child views are looked up only once per inflated row, and recycled rows read them back
		// from the tag.
		if (convertView == null){
			holder = new CommentViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.op_comments_item, null);
			holder.portrait =(ImageView) convertView.findViewById(R.id.user_photo);
			holder.nickname =(TextView) convertView.findViewById(R.id.username);
			holder.time =(TextView) convertView.findViewById(R.id.date); 
			holder.content =(TextView) convertView.findViewById(R.id.comment);
			holder.root = (LinearLayout)convertView.findViewById(R.id.root);
			convertView.setTag(holder);
		}else{
    		holder=(CommentViewHolder)convertView.getTag();
    	}
		Comment comment = comments.get(position);
		// A null entry is replaced by an empty Comment so the getters below can be called.
		if(comment==null){
			comment = new Comment();
		}
		// The empty map is stored in the field, so later rows reuse it and every lookup returns
		// null, which gives a blank user.
		if(users==null){
			users = new HashMap<Integer,OtherUserInfo>();
		}
		OtherUserInfo fuinfo = users.get(comment.getUid());
		if(fuinfo==null){
			fuinfo = new OtherUserInfo();
		}
		final int userId = comment.getUid();
		// The tint needs a nonzero highlightId and a nonzero comment id. For example, with
		// highlightId 42 only the row whose id is 42 is tinted, and a comment with id 0 never
		// matches.
		if(highlightId!=0&&comment.getId()!=0&&comment.getId()==highlightId){
			holder.root.setBackgroundColor(context.getResources().getColor(R.color.blue_170));
		}else{
			// White is set explicitly because a recycled row may still carry the tint from a
			// previous position.
			holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		CrashApplication.imageLoader.displayImage(fuinfo.getPortrait(), holder.portrait,ImageOptions.roundedAvatarOptions);
		// A new listener with the uid captured now replaces the one from the row's previous
		// binding.
		holder.portrait.setOnClickListener(new UserProfileClickListener(this,userId));
		// A tuid of 0 means a plain comment. A nonzero tuid puts a "回复" prefix with the target's
		// nickname before the content.
		if(comment.getTuid()==0){
			holder.nickname.setText(fuinfo.getNickname());
			contentSpan = LinkUtils.makeLink(comment.getContent(),context);
			holder.content.setText(contentSpan);
		}else{
			holder.nickname.setText(fuinfo.getNickname());
			OtherUserInfo tuinfo = users.get(comment.getTuid());
			if(tuinfo==null){
				tuinfo = new OtherUserInfo();
			}
			contentSpan = LinkUtils.makeLink(comment.getContent(), context);
			// htmlEncode escapes the target nickname before Html.fromHtml, so markup inside a
			// nickname shows as text, and a null nickname becomes "null". The
			// SpannableStringBuilder lets the linked content be appended with its spans kept.
			replySpan = new SpannableStringBuilder(Html.fromHtml("回复&nbsp;&nbsp;<font color=#9ba2b7>"+TextUtils.htmlEncode(String.valueOf(tuinfo.getNickname()))+"&nbsp;&nbsp;</font>"));
			replySpan.append(contentSpan);
			holder.content.setText(replySpan);
		}
		// Set after both branches because each branch puts spans from LinkUtils.makeLink into the
		// text.
		holder.content.setMovementMethod(LinkUtils.getLinkMovementMethod());
		holder.time.setText(new StringBuilder(String.valueOf(TimeFormatter.displayFormat(comment.getCreateTime()))).toString());
		return convertView;
	}
	
	/**
	 * Only the references change, so the caller must call notifyDataSetChanged for the rows to
	 * redraw.
	 */
	public void setList(List<Comment> comments,Map<Integer,OtherUserInfo> users){
		this.comments = comments;
		this.users = users;
	}
}
