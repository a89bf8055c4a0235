/*
 * Binds a list of WorkBean items either to a full-width list row (type 0) or to a half-width grid
 * cell (any other type), looking up each author's OtherUserInfo by uid. Every bound click target
 * gets a WorkClickListener, which calls back into likeWork, more and confirmDelete here. Those
 * methods start HTTP requests whose callbacks change works and post codes 9 to 12 to the handler
 * field. WorkMessageHandler then toasts and calls notifyDataSetChanged on the thread that built
 * the adapter. setList and setType swap the data or the layout and refresh at once.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ContentBean;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.MoreDialog;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LinkUtils;
import com.brimelor.hua.view.tag.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WorkAdapter extends BaseAdapter {

	/**
	 * The helper listeners and callbacks use this context for inflation, toasts, dialogs and
	 * starting activities; WorkClickListener casts it to FragmentActivity.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * LikeCallback and DeleteCallback read and change this list through package access, by list
	 * position.
	 */
	List<WorkBean> works;
	/**
	 * Keyed by author uid; a missing entry binds as an empty OtherUserInfo.
	 */
	private Map<Integer, OtherUserInfo> userInfos;
	/**
	 * 0 selects the list layout and any other value the grid layout; the same value is reported as
	 * the item view type.
	 */
	private int type;
	/**
	 * A screen tag set by setFrom; WorkClickListener compares it with "opus" and "hot".
	 */
	String from;
	/**
	 * Rebuilt for each newly inflated grid cell to size its image as a square.
	 */
	private LinearLayout.LayoutParams itemParams;
	private ImageLoader imageLoader = CrashApplication.imageLoader;
	private SpannableString linkText;

	public WorkAdapter() {
		super();
	}

	public WorkAdapter(int type, List<WorkBean> works,
			Map<Integer, OtherUserInfo> userInfos, Context context) {
		this.type = type;
		this.inflater = LayoutInflater.from(context);
		this.works = works;
		this.userInfos = userInfos;
		this.context = context;
	}

	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper, so the adapter
	 * must be created on a thread that has one. Callbacks reach the UI through this handler.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new WorkMessageHandler(this);

	@Override
	public int getCount() {
		return CollectionUtils.isEmpty(works) ? 0 : works.size();
	}

	@Override
	public Object getItem(int position) {
		return works.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift when DeleteCallback removes an item.
		return position;
	}

	@SuppressLint("InflateParams")
	private View inflateItem(int i) {
		// Inflated with a null parent, so the XML root's layout params are not applied; getView
		// sets the image sizes in code instead.
		return type == 0 ? inflater.inflate(R.layout.listview_item_work, null)
				: inflater.inflate(R.layout.gridview_item_work, null);
	}

	@Override
	public int getItemViewType(int position) {
		// Returning type lets the list keep a separate recycle pool per layout, so a convertView
		// always matches the current layout and its tag holds the matching holder fields. type
		// must stay 0 or 1, because an item view type has to be below getViewTypeCount.
		return type;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(final int mPosition, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (type == 0) {
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = inflateItem(mPosition);
				holder.portrait = (ImageView) convertView
						.findViewById(R.id.user_portrait);
				holder.nickname = (TextView) convertView
						.findViewById(R.id.user_nickname);
				holder.strokes = (TextView) convertView
						.findViewById(R.id.work_strokes);
				holder.tracingIcon = (ImageView) convertView
						.findViewById(R.id.tracing_icon);
				holder.image = (ImageView) convertView
						.findViewById(R.id.work_image);
				holder.likeLayout = (LinearLayout) convertView
						.findViewById(R.id.work_like_lay);
				holder.commentLayout = (LinearLayout) convertView
						.findViewById(R.id.work_comment_lay);
				holder.likeIcon = (ImageView) convertView
						.findViewById(R.id.work_like_icon);
				holder.likesText = (TextView) convertView
						.findViewById(R.id.work_likes_num);
				holder.commentsText = (TextView) convertView
						.findViewById(R.id.work_comments_num);
				holder.moreButton = (ImageView) convertView
						.findViewById(R.id.work_more_op);
				holder.shareButton = (ImageView) convertView
						.findViewById(R.id.work_share_op);
				holder.wordText = (TextView) convertView
						.findViewById(R.id.work_word);
				holder.labelHint = (TextView) convertView.findViewById(R.id.query_label);
				holder.labels = (TagFlowLayout) convertView.findViewById(R.id.work_like_label);
				holder.labelContainer = (RelativeLayout) convertView.findViewById(R.id.work_label_container);
				
				// The image is a square as wide as the screen, for example 1080 by 1080 pixels.
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						ScreenHolder.screenSize.width, ScreenHolder.screenSize.width);
				holder.image.setLayoutParams(p);
				// The holder is kept in the view's tag, so a recycled convertView is rebound
				// without lookups.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
		} else {
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = inflateItem(mPosition);
				holder.gridImage = (ImageView) convertView
						.findViewById(R.id.grid_work_image);
				holder.gridWord = (TextView) convertView
						.findViewById(R.id.grid_work_word);
				holder.gridItem = (LinearLayout) convertView
						.findViewById(R.id.grid_work_item);

				holder.gridCommentLayout = (LinearLayout) convertView
						.findViewById(R.id.grid_work_comment_lay);
				holder.gridLikeIcon = (ImageView) convertView
						.findViewById(R.id.grid_work_like);
				holder.gridLikesText = (TextView) convertView
						.findViewById(R.id.grid_work_likes_num);
				holder.gridCommentsText = (TextView) convertView
						.findViewById(R.id.grid_work_comments_num);

				// Two cells share the screen width minus 6 pixels; on a 1080-pixel screen each
				// image is 537 by 537.
				int w = (ScreenHolder.screenSize.width - 6) / 2;
				itemParams = new LinearLayout.LayoutParams(w, w);
				holder.gridImage.setLayoutParams(itemParams);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
		}

		// Null beans are replaced by empty ones so the getters below can run on missing data.
		WorkBean w = works.get(mPosition);
		w = (w == null) ? new WorkBean() : w;
		ContentBean c = w.getContent();
		c = (c == null) ? new ContentBean() : c;
		OtherUserInfo u = userInfos.get(w.getUid());
		u = (u == null) ? new OtherUserInfo() : u;
		// A blank ftype counts as "other" only for the tracing check; listeners still receive the
		// raw value held in fromType.
		String ftype = w.getFtype();
		ftype = StringUtils.isBlank(ftype) ? "other": ftype;
		int uid = w.getUid();
		long wid = w.getId();
		String fromType = w.getFtype();
		String shareUrl = c.getUrl();
		String content = c.getWord();
		String nickname = u.getNickname();
		if (type == 0) {
			// 头像
			imageLoader.displayImage(u.getPortrait(), holder.portrait,
					ImageOptions.portraitOptions);
			// 图片
			imageLoader.displayImage(c.getUrl(), holder.image,
					ImageOptions.workOptions);
			// 昵称
			if (nickname == null) {
				// A missing nickname shows as a single space instead of the text "null" that
				// concatenation would give.
				holder.nickname.setText(" ");
			} else {
				holder.nickname.setText(u.getNickname() + "");
			}
			// Tracing works show their stroke count with a stroke suffix, and the tracing icon
			// appears only when the tracing type is BLANK.
			if (ftype.equals("tracing")) {
				holder.strokes.setText(c.getStrokes() + "笔");
				if (StringUtils.equals("BLANK", c.getTracingType())) {
					holder.tracingIcon.setVisibility(View.VISIBLE);
				} else {
					holder.tracingIcon.setVisibility(View.GONE);
				}
			} else {
				holder.strokes.setText("");
				holder.tracingIcon.setVisibility(View.GONE);
			}
			// 点赞数
			holder.likesText.setText(w.getLikes() + "");
			// 评论数
			holder.commentsText.setText(w.getComments() + "");
			// 点赞
			if (w.getLikeIn() == 0) {
				// Only unliked works get a like listener. Once LikeCallback sets likeIn to 1 and
				// the handler refreshes, this row rebinds as liked and stops being clickable.
				holder.likeLayout.setClickable(true);
				holder.likeIcon.setImageResource(R.drawable.work_dislike);
				holder.likeLayout.setOnClickListener(new WorkClickListener(this,
						uid, wid, fromType, mPosition));
			} else {
				holder.likeIcon.setImageResource(R.drawable.work_like);
				holder.likeLayout.setClickable(false);
			}
			
			// 文字描述
			if (StringUtils.isNotBlank(c.getWord())) {
				holder.wordText.setVisibility(View.VISIBLE);
				// The text is built by LinkUtils, and the link movement method lets links inside
				// it receive taps.
				linkText = LinkUtils.makeLink(c.getWord(), context);
				holder.wordText.setText(linkText);
				holder.wordText.setMovementMethod(LinkUtils.getLinkMovementMethod());
			} else {
				holder.wordText.setVisibility(View.GONE);
			}

			// Reset first because a recycled row may still show the hint; the hint reappears only
			// when labels exist and the word is blank.
			holder.labelHint.setVisibility(View.GONE);
			if (CollectionUtils.isNotEmpty(w.getLabels())) {
				holder.labelContainer.setVisibility(View.VISIBLE);
				if (StringUtils.isBlank(c.getWord())) {
					holder.labelHint.setVisibility(View.VISIBLE);
				}
				// A new LabelTagAdapter is set on every bind, so the chips always match this
				// work's labels.
				holder.labels.setAdapter(new LabelTagAdapter(this, w.getLabels(), holder));
			} else {
				holder.labelContainer.setVisibility(View.GONE);
			}
			
			// 分享
			holder.shareButton.setOnClickListener(new WorkClickListener(this,
					uid, wid, wid, fromType, nickname, content, shareUrl, mPosition));
			// 头像
			holder.portrait.setOnClickListener(new WorkClickListener(this, uid));
			// 图片
			holder.image.setOnClickListener(new WorkClickListener(this,
					mPosition, wid));
			// 文字
			holder.wordText.setOnClickListener(new WorkClickListener(this,
					mPosition, wid));
			// 更多
			holder.moreButton.setOnClickListener(new WorkClickListener(this,
					uid, wid, wid, fromType, nickname, content, shareUrl, mPosition));
			// 评论
			holder.commentLayout.setOnClickListener(new WorkClickListener(this,
					mPosition, wid));
		} else {
			// 图片
			imageLoader.displayImage(c.getUrl(), holder.gridImage,
					ImageOptions.workOptions);
			// 文字描述
			holder.gridWord.setText(c.getWord() + "");
			// 点赞
			if (w.getLikeIn() == 0) { // 去点赞
				holder.gridLikeIcon.setImageResource(R.drawable.work_dislike);
				holder.gridLikeIcon.setOnClickListener(new WorkClickListener(this,
						uid, wid,fromType, mPosition));
			} else {
				holder.gridLikeIcon.setImageResource(R.drawable.work_like);
				holder.gridLikeIcon.setOnClickListener(null);
			}
			// 点赞数
			holder.gridLikesText.setText(w.getLikes() + "");
			// 评论数
			holder.gridCommentsText.setText(w.getComments() + "");
			// In the grid, the cell, image and word all open the work detail; the comment count's
			// id matches no case in WorkClickListener.
			holder.gridItem.setOnClickListener(new WorkClickListener(this,
					mPosition, wid));
			holder.gridImage.setOnClickListener(new WorkClickListener(this,
					mPosition, wid));
			holder.gridWord.setOnClickListener(new WorkClickListener(this,
					mPosition, wid));
			holder.gridCommentsText.setOnClickListener(new WorkClickListener(this,
					mPosition, wid));
		}
		return convertView;
	}

	public void setList(List<WorkBean> works,
			Map<Integer, OtherUserInfo> userInfos) {
		// Both collections are replaced by reference, then every visible row rebinds.
		this.works = works;
		this.userInfos = userInfos;
		this.notifyDataSetChanged();
	}

	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * Changing type switches every row's layout, and getItemViewType follows it.
	 */
	public void setType(int type) {
		this.type = type;
		this.notifyDataSetChanged();
	}

	/**
	 * Here from is the work's ftype passed by WorkClickListener, not the from field. With from
	 * "tracing" and uid 42, the URL ends in /like/v2/0/tracing/42, and the work id travels as pid
	 * among the GET parameters. LikeCallback then updates works at pos.
	 */
	final void likeWork(String from, long wid, int uid, int pos) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken", UserSession.accessToken + "");
		params.put("type", from);
		params.put("pid", wid + "");
		params.put("likeSrc", "1");
		String url = EnvConfig.apiHost + "/like/v2/" + 0 + "/" + from + "/"
				+ uid;
		new HttpRequest().url(url).params(params).get(new LikeCallback(this, pos));
	}

	/**
	 * 更多弹窗
	 * 
	 * @param position
	 *            位置
	 * @param pid
	 *            作品ID
	 * @param url
	 *            作品url地址
	 * @param uid
	 *            用户id
	 */
	public void more(final int position,Context context,String type,final long referId, long pid, String url,final String content, int uid,
			boolean confirmable) {
		// Only onDelete acts: it opens confirmDelete with referId as the pid and content as the
		// type. The other dialog actions are empty here.
		MoreDialog dialog = new MoreDialog(context, R.style.MyDialog, type,referId, pid, url, content, uid, uid,confirmable) {
			@Override
			public void onDelete() {
				confirmDelete(position, referId, content);
			}
			@Override
			public void onRemove() {
			}
			@Override
			public void onComplain() {
			}
			@Override
			public void onPush() {
			}
		};
		// The dialog is docked at the bottom with its own animation, and its width is set after
		// show() so the shown window spans the screen.
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialogAnim);
		dialog.show();
		dialog.getWindow().setLayout(ScreenHolder.screenSize.width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	protected void confirmDelete(final int position, final long pid, String type) {
		// The dialog cannot be dismissed with back, so the user must pick a button. The positive
		// slot holds the cancel label with CancelClickListener, and the negative slot holds the
		// confirm label with DeleteClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确定要删除该作品吗?").setCancelable(false)
				.setPositiveButton("取消", new CancelClickListener(this))
				.setNegativeButton("确定", new DeleteClickListener(this, pid, position, type));
		AlertDialog alert = builder.create();
		alert.show();
	}

}
