/*
 * Binds work entries to feed rows on the work detail screen. A row shows the author, the time, a
 * cover, linked text, labels, liker avatars, a like count and an optional identity tag. Child
 * views are cached in a FeedViewHolder stored as the view tag. getView resolves the work, its
 * content and its author, substituting empty beans where any is missing, and switches the layout
 * on ftype. Click listeners are rebuilt on every bind: OpusClickListener on the avatar, comment
 * icon and like bar, ImagePreviewClickListener on the bottom bar, and LikeItemClickListener2 on
 * the liker grid.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ContentBean;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaactivity.WorkDetailActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LinkUtils;
import com.brimelor.hua.util.TimeFormatter;
import com.brimelor.hua.view.MyGridView;
import com.brimelor.hua.view.RoundTextViewIn;
import com.brimelor.hua.view.tag.TagFlowLayout;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WorkAdapter2 extends BaseAdapter{
	/**
	 * A single square params object, as wide as the screen, shared by every cover. It is computed
	 * from ScreenHolder.screenSize when the adapter is constructed.
	 */
	private LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ScreenHolder.screenSize.width,ScreenHolder.screenSize.width);
	/**
	 * Read once at construction, so a later reassignment of CrashApplication.imageLoader does not
	 * reach this adapter.
	 */
	private ImageLoader imageLoader = CrashApplication.imageLoader;
	WorkDetailActivity activity;
	List<WorkContentBean> works;
	Context context;
	private Map<Integer,OtherUserInfo> users;
	private SpannableString contentSpan;
	/**
	 * ImagePreviewClickListener writes this field on each tap, and it then holds the intent that
	 * was started last.
	 */
	Intent intent;
	Toast toast;
	
	/**
	 * With this constructor works stays null, so getCount reports zero rows.
	 */
	public WorkAdapter2(){
		
	}
 	
	public WorkAdapter2(WorkDetailActivity activity,List<WorkContentBean> works,Map<Integer,OtherUserInfo> users,Context context) {
		this.activity = activity;
		this.works = works;
		this.context = context;
		this.users = users;
	}
	
	@Override
	public int getCount() {
		return works!=null?works.size():0;
	}

	@Override
	public Object getItem(int position) {
		return works.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedViewHolder holder;
		if (convertView == null){
			holder = new FeedViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.op_feed_item2, null);
			holder.root = (RelativeLayout)convertView.findViewById(R.id.feed_root);
			holder.authorLayout = (LinearLayout)convertView.findViewById(R.id.author_info);
			holder.avatar =(ImageView) convertView.findViewById(R.id.author_avatar);
			holder.nickname =(TextView) convertView.findViewById(R.id.nickname);
			holder.timeText =(TextView) convertView.findViewById(R.id.time_text); 
			holder.titleText =(TextView) convertView.findViewById(R.id.title_text);
			holder.cover =(ImageView) convertView.findViewById(R.id.cartoon_cover);
			// Every cover receives the shared square params once, when its row is inflated.
			holder.cover.setLayoutParams(imageParams);
			holder.bottomBar =(LinearLayout) convertView.findViewById(R.id.bottom_bar);
			holder.shareBar =(LinearLayout) convertView.findViewById(R.id.share_bar);
			holder.shareText =(TextView) convertView.findViewById(R.id.share_text);
			holder.shareIcon =(ImageView) convertView.findViewById(R.id.share_icon);
			holder.commentIcon =(ImageView) convertView.findViewById(R.id.comment2_icon);
			holder.likeIcon =(ImageView) convertView.findViewById(R.id.like2_icon);
			holder.gridImages = (MyGridView)convertView.findViewById(R.id.grid_images);
			holder.likeCount = (TextView)convertView.findViewById(R.id.like_count); 
			holder.tagView =(RoundTextViewIn) convertView.findViewById(R.id.cartoon_tag);
			holder.tagLayout =(TagFlowLayout) convertView.findViewById(R.id.label_text); 
			holder.commentCount = (TextView)convertView.findViewById(R.id.comment_count); 
			holder.contentLayout = (RelativeLayout)convertView.findViewById(R.id.bottom_content);
			convertView.setTag(holder);
		}else{
    		holder=(FeedViewHolder)convertView.getTag();
    	}
		WorkContentBean work = works.get(position);
		if(work==null){
			work = new WorkContentBean();
		}
		ContentBean wc = work.getContent();
		if(wc==null){
			wc = new ContentBean();
		}
		// Unlike the comment adapters, this code substitutes no empty map, so users must be set
		// before rows are bound.
		OtherUserInfo author = users.get(work.getUid());
		if(author==null){
			author = new OtherUserInfo();
		}
		String ftype = work.getFtype();
		// A blank ftype is replaced by "other", so the equals calls below never run on null.
		// "other" matches none of the branches, so the author row is hidden and no cover is
		// loaded.
		if(StringUtils.isBlank(ftype)){
			ftype = "other";
		}
		final String url = wc.getUrl();
		final String suffix = work.getSuffix();
		// This listener receives the raw work.getFtype(), which can be null or blank, not the
		// normalised local ftype.
		holder.commentIcon.setOnClickListener(new OpusClickListener(this,work.getUid(),position,work.getFtype(),wc.getUrl(),work.getId(),work.getChannelId()));
		holder.nickname.setText(author.getNickname());
		imageLoader.displayImage(author.getPortrait(), holder.avatar,ImageOptions.avatarOptions);
		holder.timeText.setText(TimeFormatter.displayFormat(work.getUpdateTime()));
		holder.avatar.setOnClickListener(new OpusClickListener(this,work.getUid()));
		// Only "tracing" shows the author row and a stroke title. For example, 120 strokes
		// displays "120笔".
		if(ftype.equals("tracing")){
			holder.authorLayout.setVisibility(View.VISIBLE);
			holder.titleText.setText(new StringBuilder(String.valueOf(wc.getStrokes())).append("笔").toString());
		}else{
			holder.authorLayout.setVisibility(View.GONE);
		}
		// Only "tracing" and "huapic" show the bottom bar and load the cover image.
		if(ftype.equals("tracing")||ftype.equals("huapic")){
			holder.bottomBar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(wc.getUrl(), holder.cover, ImageOptions.workImageOptions);
		}
		if(ftype.equals("huapic")){
			// Only "huapic" gets an image preview on the bottom bar, using the url and suffix
			// captured above.
			holder.bottomBar.setOnClickListener(new ImagePreviewClickListener(this,url, suffix));
		}
		// likeCount shows the work's word text, turned into links by LinkUtils.makeLink.
		// LinkMovementMethod is what lets those link spans take taps.
		if(StringUtils.isNotBlank(wc.getWord())){
			holder.likeCount.setVisibility(View.VISIBLE);
			contentSpan = LinkUtils.makeLink(wc.getWord(), context);
			holder.likeCount.setText(contentSpan);
			holder.likeCount.setMovementMethod(LinkMovementMethod.getInstance());
		}else{
			holder.likeCount.setVisibility(View.GONE);
		}
		// Hidden on every bind, and shown again only when the work has labels and its word text is
		// blank.
		holder.commentCount.setVisibility(View.GONE);
		if(CollectionUtils.isNotEmpty(work.getLabels())){
			holder.contentLayout.setVisibility(View.VISIBLE);
			if(StringUtils.isBlank(wc.getWord())){
				holder.commentCount.setVisibility(View.VISIBLE);
			}
			// A new TagTextAdapter is built on every bind from the work's labels and this row's
			// holder.
			holder.tagLayout.setAdapter(new TagTextAdapter(this,work.getLabels(),holder));
		}else{
			holder.contentLayout.setVisibility(View.GONE);
		}
		if(CollectionUtils.isNotEmpty(work.getLikeUids())){
			holder.gridImages.setVisibility(View.VISIBLE);
			// The grid receives the liker uids, the shared user map and the work's like total.
			holder.gridImages.setAdapter(new AvatarGridAdapter(context,work.getLikeUids(),users,work.getLikes()));
		}else{
			holder.gridImages.setVisibility(View.GONE);
		}
		// Attached even when the grid is hidden, and it captures the current position.
		holder.gridImages.setOnItemClickListener(new LikeItemClickListener2(this, position));
		holder.shareBar.setVisibility(View.VISIBLE);
		holder.shareText.setText(new StringBuilder(String.valueOf(work.getLikes())).toString());
		// A likeIn of 1 shows the pink icon and makes the bar unclickable. Any other value makes
		// the bar clickable and attaches a listener that carries "ZONE", the ids and the bar
		// itself. Clickability is set in both branches because a recycled row may arrive in the
		// other state.
		if(work.getLikeIn()==1){
			holder.shareBar.setClickable(false);
			holder.shareIcon.setBackgroundResource(R.drawable.like_pink_icon);
	    }else{
	    	holder.shareBar.setClickable(true);
	    	holder.shareIcon.setBackgroundResource(R.drawable.like_normal_icon);
	    	holder.shareBar.setOnClickListener(new OpusClickListener(this,work.getChannelId(),work.getFtype(),work.getUid(),position,work.getLikeIn(),"ZONE",work.getId(),holder.shareBar));
	    }
		// The ident must have at least seven characters, and its first seven must parse as a
		// color; otherwise substring or Color.parseColor throws. For example, "#FF0000VIP" yields
		// the color "#FF0000" and the text "VIP".
		if(author.getIdent()!=null&&StringUtils.isNotBlank(author.getIdent())){
			holder.tagView.setVisibility(View.VISIBLE);
			String ident = author.getIdent();
			// ident holds a "#RRGGBB" color followed by the label text
			String colorStr = ident.substring(0, 7);
			String content = ident.substring(7, ident.length());
			holder.tagView.setMultiViewText("", content, "");
			holder.tagView.setCenterViewBGColor(Color.parseColor(colorStr));
		}else{
			holder.tagView.setVisibility(View.GONE);
		}
		// The like icon is hidden on every bind, whatever the work's state.
		holder.likeIcon.setVisibility(View.GONE);
		return convertView;
	}
	
	/**
	 * Only the reference changes, so the caller must call notifyDataSetChanged for the rows to
	 * refresh.
	 */
	public void setList(List<WorkContentBean> works){
		this.works = works;
	}
}
