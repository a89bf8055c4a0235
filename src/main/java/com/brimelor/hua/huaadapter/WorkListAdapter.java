/*
 * Renders the feed of works. Each row shows the author header and a body chosen by ftype: a
 * tracing image with stroke count, a picture grid, or linked talk text. Below that come the
 * optional caption and labels, the liker avatar grid, the like button and a title badge. getView
 * replaces a missing work, content, ftype or profile with a default, then rebinds click targets
 * with fresh listeners that read works, context and intent back from this adapter. The works list
 * and profile map are held by reference.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ContentBean;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaactivity.ProDetailTwoActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LinkUtils;
import com.brimelor.hua.util.TimeFormatter;
import com.brimelor.hua.view.MyGridView;
import com.brimelor.hua.view.RoundTextViewIn;
import com.brimelor.hua.view.tag.TagFlowLayout;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 作品列表适配器
 * 
 * */
public class WorkListAdapter extends BaseAdapter {

	ProDetailTwoActivity activity;
	/**
	 * Read by LikeItemClickListener at tap time, so it indexes whatever list is current then, not
	 * the list the row was bound from.
	 */
	List<WorkContentBean> works;
	// 上下文
	Context context;
	// ImageLoader
	private ImageLoader imageLoader = CrashApplication.imageLoader;
	// 用户信息
	private Map<Integer, OtherUserInfo> userInfos;
	/**
	 * Shared slot written by ImageItemClickListener just before it starts the viewer. It holds
	 * only the last Intent built.
	 */
	Intent intent;
	/**
	 * One square params object, screen width on each side, shared by the main image of every
	 * inflated row.
	 */
	private LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ScreenHolder.screenSize.width, ScreenHolder.screenSize.width);
	Toast toast;
	/**
	 * Scratch field, overwritten by each makeLink call within getView.
	 */
	private SpannableString linkText;

	/**
	 * Leaves works, context and userInfos null; getCount returns 0 while works is null.
	 */
	public WorkListAdapter() {
	}

	public WorkListAdapter(ProDetailTwoActivity activity, List<WorkContentBean> works, Map<Integer, OtherUserInfo> userInfos, Context context) {
		this.activity = activity;
		this.works = works;
		this.context = context;
		this.userInfos = userInfos;
	}

	public int getCount() {
		// A null list gives zero rows.
		return works != null ? works.size() : 0;
	}

	public Object getItem(int position) {
		return works.get(position);
	}

	public long getItemId(int position) {
		// Every row id is 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
		WorkViewHolder holder;
		if (convertView == null) {
			holder = new WorkViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.article_list_item, null);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.rel_root);
			holder.strokesLayout = (LinearLayout) convertView.findViewById(R.id.layout_strokes);
			holder.portrait = (ImageView) convertView.findViewById(R.id.portrait_image);
			holder.nickname = (TextView) convertView.findViewById(R.id.nickname_text);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
			holder.strokesText = (TextView) convertView.findViewById(R.id.strokes_text);
			holder.mainImage = (ImageView) convertView.findViewById(R.id.img_main);
			// Applied only at inflation; recycled rows keep these params.
			holder.mainImage.setLayoutParams(imageParams);
			holder.tracingLayout = (LinearLayout) convertView.findViewById(R.id.img_main_layout);
			holder.picLayout = (LinearLayout) convertView.findViewById(R.id.layout_pic);
			holder.picGrid = (GridView) convertView.findViewById(R.id.gridView1);
			holder.talkText = (TextView) convertView.findViewById(R.id.txt_desc);
			holder.talkLayout = (LinearLayout) convertView.findViewById(R.id.desc_layout);
			holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.layout_like);
			holder.likeCount = (TextView) convertView.findViewById(R.id.like_count_text);
			holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_icon_view);
			holder.detailButton = (ImageView) convertView.findViewById(R.id.detail_image_view);
			holder.commentButton = (ImageView) convertView.findViewById(R.id.comment_image_view);
			holder.likeGrid = (MyGridView) convertView.findViewById(R.id.like_grid_view);
			holder.wordText = (TextView) convertView.findViewById(R.id.word_text);
			holder.identBadge = (RoundTextViewIn) convertView.findViewById(R.id.ident_badge);
			holder.labelLayout = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout);
			convertView.setTag(holder);
		} else {
			holder = (WorkViewHolder) convertView.getTag();
		}

		// 内容
		WorkContentBean item = works.get(position);
		// A null entry is bound as an empty WorkContentBean, so the rest of getView needs no null
		// checks on it.
		if (item == null) {
			item = new WorkContentBean();
		}

		String ftype = item.getFtype();
		// A blank ftype becomes "other", which matches none of the ftype branches below.
		if (StringUtils.isBlank(ftype)) {
			ftype = "other";
		}
		ContentBean content = item.getContent();
		if (content == null) {
			content = new ContentBean();
		}
		// Receives item.getFtype(), the raw value that may be blank, not the defaulted ftype. The
		// comment and like listeners below do the same.
		holder.detailButton.setOnClickListener(new FeedActionListener(this, item.getUid(), position, item.getFtype(), content.getUrl(), item.getId(),
				item.getChannelId()));

		// 用户信息
		OtherUserInfo info = userInfos.get(item.getUid());
		// userInfos must be non-null. A uid with no profile gets a blank OtherUserInfo.
		if (info == null) {
			info = new OtherUserInfo();
		}
		// 昵称
		holder.nickname.setText(info.getNickname());
		// 用户头像
		imageLoader.displayImage(info.getPortrait(), holder.portrait, ImageOptions.avatarOptions);
		holder.timeText.setText(TimeFormatter.displayFormat(item.getUpdateTime()));
		// 用户头像点击事件
		holder.portrait.setOnClickListener(new FeedActionListener(this, item.getUid()));

		// Both branches show the comment button; only the stroke line depends on tracing. For
		// example, 42 strokes display as "42笔".
		if (ftype.equals("tracing")) {
			holder.strokesLayout.setVisibility(View.VISIBLE);
			holder.strokesText.setText(new StringBuilder(String.valueOf(content.getStrokes())).append("笔").toString());
			holder.commentButton.setVisibility(View.VISIBLE);
		} else {
			holder.commentButton.setVisibility(View.VISIBLE);
			holder.strokesLayout.setVisibility(View.GONE);
		}

		// Tracing shows the full-width square image. huapic and pic show a thumbnail grid. Talk
		// shows its text in talkText.
		if (ftype.equals("tracing")) {
			holder.picLayout.setVisibility(View.GONE);
			holder.tracingLayout.setVisibility(View.VISIBLE);
			imageLoader.displayImage(content.getUrl(), holder.mainImage, ImageOptions.pictureOptions);
		} else if (ftype.equals("huapic") || ftype.equals("pic")) {
			holder.tracingLayout.setVisibility(View.GONE);
			holder.picLayout.setVisibility(View.VISIBLE);
			final String url = content.getUrl();
			final String suffix = item.getSuffix();
			// For example, "a.jpg,b.jpg,c.jpg" yields three cells and a null url an empty grid.
			// The tap listener still gets the unsplit string.
			String[] urls = url != null ? url.split(",") : new String[0];
			holder.picGrid.setAdapter(new ImageUrlAdapter(context, urls));
			holder.picGrid.setOnItemClickListener(new ImageItemClickListener(this, url, suffix));
		} else if (ftype.equals("talk")) {
			holder.tracingLayout.setVisibility(View.GONE);
			holder.picLayout.setVisibility(View.GONE);
			holder.talkLayout.setVisibility(View.VISIBLE);
			// makeLink turns the text into a SpannableString, and LinkMovementMethod makes its
			// link spans respond to taps.
			linkText = LinkUtils.makeLink(content.getWord(), context);
			holder.talkText.setText(linkText);
			holder.talkText.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// Carries author uid, work id, text, author nickname, url, raw ftype and title.
		holder.commentButton.setOnClickListener(new FeedActionListener(this, item.getUid(), item.getId(), content.getWord(), info.getNickname(), content
				.getUrl(), item.getFtype(), content.getTitle()));

		// 文字
		if (ftype.equals("talk")) {
			// Talk works already show their text in talkText, so the caption is hidden to avoid
			// showing it twice.
			holder.wordText.setVisibility(View.GONE);
		} else if (StringUtils.isNotBlank(content.getWord())) {
			holder.wordText.setVisibility(View.VISIBLE);
			linkText = LinkUtils.makeLink(content.getWord(), context);
			holder.wordText.setText(linkText);
			holder.wordText.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			holder.wordText.setVisibility(View.GONE);
		}

		// 标签
		if (CollectionUtils.isNotEmpty(item.getLabels())) {
			holder.labelLayout.setVisibility(View.VISIBLE);
			holder.labelLayout.setAdapter(new LabelTagAdapter2(this, item.getLabels(), holder));
		} else {
			holder.labelLayout.setVisibility(View.GONE);
		}

		// 喜欢
		if (CollectionUtils.isNotEmpty(item.getLikeUids())) {
			holder.likeGrid.setVisibility(View.VISIBLE);
			// A new AvatarGridAdapter on each bind. Its total like count decides whether index 9
			// becomes the "more" cell.
			holder.likeGrid.setAdapter(new AvatarGridAdapter(context, item.getLikeUids(), userInfos, item.getLikes()));
		} else {
			holder.likeGrid.setVisibility(View.GONE);
		}
		// Set even when the grid is hidden. The listener keeps only the row position and looks the
		// work up at tap time.
		holder.likeGrid.setOnItemClickListener(new LikeItemClickListener(this, position));

		// 喜欢按钮
		holder.likeLayout.setVisibility(View.VISIBLE);
		// The plain count, e.g. 7 shows as "7".
		holder.likeCount.setText(new StringBuilder(String.valueOf(item.getLikes())).toString());
		// A likeIn of 1 is treated as already liked: the bar is made unclickable and shows the red
		// icon. Any other value keeps it clickable and attaches a like listener with "ZONE".
		if (item.getLikeIn() == 1) {
			holder.likeLayout.setClickable(false);
			holder.likeIcon.setBackgroundResource(R.drawable.retweet_red_sm_btn_n);
		} else {
			holder.likeLayout.setClickable(true);
			holder.likeIcon.setBackgroundResource(R.drawable.retweet_sm_btn_n);
			holder.likeLayout.setOnClickListener(new FeedActionListener(this, item.getChannelId(), item.getFtype(), item.getUid(), position, item.getLikeIn(),
					"ZONE", item.getId(), holder.likeLayout));
		}

		// 头衔
		if (info.getIdent() != null && StringUtils.isNotBlank(info.getIdent())) {
			holder.identBadge.setVisibility(View.VISIBLE);
			String string = info.getIdent();
			// the first 7 characters hold the badge colour ("#RRGGBB"), the rest is the title
			String color = string.substring(0, 7);
			holder.identBadge.setMultiViewText("", string.substring(7, string.length()), "");
			holder.identBadge.setCenterViewBGColor(Color.parseColor(color));
		} else {
			holder.identBadge.setVisibility(View.GONE);
		}

		return convertView;
	}

	public void setList(List<WorkContentBean> works) {
		// Swaps the reference only, without notifyDataSetChanged.
		this.works = works;
	}
}
