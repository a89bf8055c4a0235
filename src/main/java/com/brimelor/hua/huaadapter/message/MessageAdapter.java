/*
 * Binds like or comment messages into swipe-to-delete rows, looking up each sender's profile in a
 * map keyed by uid. getView fills avatar, nickname, a thumbnail chosen by the work's ptype, action
 * text chosen by messageType and the time, then routes the row tap to WebActivity,
 * WorkDetailActivity or ProDetailTwoActivity by ptype and plevel. Delete taps go through
 * MessageDeleteClickListener to deleteMessage, and MessageDeleteCallback removes the row once the
 * request succeeds. likeType is set only while binding and read by the delete listener, so a
 * delete carries a type only after a row has been bound.
 */
package com.brimelor.hua.huaadapter.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaactivity.WebActivity;
import com.brimelor.hua.json.bean.message.MessRowBean;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.TimeFormatter;
import com.brimelor.hua.view.msg_delete.SwipeLayout;
import com.brimelor.hua.view.msg_delete.SwipeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MessageAdapter extends BaseAdapter implements SwipeListener {
	Context context;
	List<MessRowBean> list;
	/**
	 * Sender profiles keyed by fuid; replaced together with the list by setList, and swapped for
	 * an empty map in getView when null.
	 */
	private Map<Integer, OtherUserInfo> users;
	private ImageLoader imageLoader = CrashApplication.imageLoader;
	/**
	 * 1 gives like rows and 2 comment rows; any other value leaves the type text and likeType
	 * untouched.
	 */
	private int messageType;
	String likeType;

	public MessageAdapter(int messageType, Context context, List<MessRowBean> list, Map<Integer, OtherUserInfo> users) {
		this.context = context;
		this.list = list;
		this.users = users;
		this.messageType = messageType;
	}

	/**
	 * Replaces rows and profiles together without redrawing; the caller must notify the list
	 * afterwards.
	 */
	public void setList(List<MessRowBean> data, Map<Integer, OtherUserInfo> users) {
		this.list = data;
		this.users = users;
	}

	@Override
	public int getCount() {
		return CollectionUtils.isEmpty(list) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.message_item_layout, null);
			viewHolder = new MessageViewHolder(this);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.message_avatar);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.message_image);
			viewHolder.nickname = (TextView) convertView.findViewById(R.id.message_nickname);
			viewHolder.time = (TextView) convertView.findViewById(R.id.message_time);
			viewHolder.itemContainer = (RelativeLayout) convertView.findViewById(R.id.message_item_container);
			viewHolder.typeText = (TextView) convertView.findViewById(R.id.message_type);
			viewHolder.deleteButton = (TextView) convertView.findViewById(R.id.delete_button);
			viewHolder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.message_swipe);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}

		// The delete listener is rebuilt on every bind so a recycled row deletes the position it
		// now shows.
		viewHolder.deleteButton.setOnClickListener(new MessageDeleteClickListener(this, position));
		MessRowBean messageRow = list.get(position);
		// A null row is drawn from an empty bean rather than failing.
		if (messageRow == null) {
			messageRow = new MessRowBean();
		}
		if (users == null) {
			// The empty map is stored in the field, so later binds reuse it instead of allocating
			// again.
			users = new HashMap<Integer, OtherUserInfo>();
		}
		// 作品类型，进详情之前需要这个值
		final String ptype = StringUtils.defaultIfBlank(messageRow.getPtype(), "other");
		int fuid = messageRow.getFuid();
		final String webUrl = messageRow.getWebUrl();

		OtherUserInfo userInfo = users.get(fuid);
		// A sender missing from the map is shown with an empty profile.
		if (userInfo == null) {
			userInfo = new OtherUserInfo();
		}

		final int uid = fuid;
		imageLoader.displayImage(userInfo.getPortrait(), viewHolder.avatar, ImageOptions.roundedAvatarOptions);
		viewHolder.nickname.setText(userInfo.getNickname());
		viewHolder.avatar.setOnClickListener(new MessageAvatarClickListener(this, uid));

		// Thumbnail by ptype: tracing loads the url, talk and unknown types clear the image, and
		// huapic, handDrawn and pic load the url or fall back to defaultpic when it is empty; a
		// blank ptype became "other" above and so clears the image.
		if (ptype.equals("tracing")) {
			// 跟拍
			imageLoader.displayImage(messageRow.getUrl(), viewHolder.image, ImageOptions.placeholderOptions);
		} else if (ptype.equals("talk")) {
			// 讨论
			viewHolder.image.setImageDrawable(null);
		} else if (ptype.equals("huapic") || ptype.equals("handDrawn")) {
			if (StringUtils.isNotEmpty(messageRow.getUrl())) {
				imageLoader.displayImage(messageRow.getUrl(), viewHolder.image, ImageOptions.placeholderOptions);
			} else {
				viewHolder.image.setImageResource(R.drawable.defaultpic);
			}
		} else if (ptype.equals("pic")) {
			if (StringUtils.isNotEmpty(messageRow.getUrl())) {
				imageLoader.displayImage(messageRow.getUrl(), viewHolder.image, ImageOptions.placeholderOptions);
			} else {
				viewHolder.image.setImageResource(R.drawable.defaultpic);
			}
		} else {
			viewHolder.image.setImageDrawable(null);
		}
		// For example messageType 2 shows "评论了你" and makes later deletes use type "comment".
		if (messageType == 1) {
			// 1 赞 like
			// 2 评论 comment
			viewHolder.typeText.setText("赞了你");
			likeType = "like";
		} else if (messageType == 2) {
			viewHolder.typeText.setText("评论了你");
			likeType = "comment";
		}

		viewHolder.time.setText(TimeFormatter.displayFormat(messageRow.getCreateTime()));
		final long pid = messageRow.getPid();
		final long commentId = messageRow.getCommentId();
		// 作品所属的层：l1,l2
		final String plevel = StringUtils.defaultIfBlank(messageRow.getPlevel(), "other");
		// Row taps are routed by type first: text and video rows go to WebActivity whatever their
		// plevel, and only the rest are routed by plevel, l1 to MessageWorkClickListener and l2 to
		// MessageProClickListener.
		if (ptype.equals("text") || ptype.equals("video")) {
			// 文字和视频点击打开网页
			final Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("webUrl", messageRow.getWebUrl());
			intent.putExtra("ftype", ptype);
			intent.putExtra("fid", messageRow.getFuid());
			viewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(intent);
				}
			});
		} else {
			if (plevel.equals("l1")) {
				viewHolder.itemContainer.setOnClickListener(new MessageWorkClickListener(this, position, commentId));
			} else if (plevel.equals("l2")) {
				viewHolder.itemContainer.setOnClickListener(new MessageProClickListener(this, pid, position, commentId, ptype, webUrl,
				        fuid));
			} else {
				// Any other plevel, including the "other" default for a blank one, clears the
				// listener so a recycled row does not keep an earlier row's target.
				viewHolder.itemContainer.setOnClickListener(null);
			}
		}
		return convertView;
	}

	@Override
	public void onOpen(Object o) {
	}

	@Override
	public void onClose(Object o) {
	}

	/**
	 * True when the list holds at least one row.
	 */
	public boolean hasLikeData() {
		return CollectionUtils.isNotEmpty(list);
	}

	/**
	 * Sends the given type and message id with the signed-in uid, the user level under deviceId
	 * and the access token; MessageDeleteCallback captures the row at position now and removes it
	 * on success.
	 */
	final void deleteMessage(String type, int id, int position) {
		RequestParams params = new RequestParams();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken", UserSession.accessToken);
		params.put("type", type);
		params.put("id", id + "");
		AppState.uploadQueue.post("https://api.drawapp.example/app/message/del", params, new MessageDeleteCallback(this, position));
	}
}
