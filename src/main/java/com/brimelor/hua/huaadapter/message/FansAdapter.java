/*
 * Binds a list of FansDetailBean into swipe-to-delete rows for MsgFansActivity. getView inflates
 * or reuses a row through FanViewHolder, fills avatar, nickname and either the fan's sentence or
 * the follow time, and attaches a profile listener and a delete listener. A delete tap calls
 * deleteFan, which posts through AppState.uploadQueue; FanDeleteCallback parses the reply and
 * FanDeleteRunnable removes the fan and redraws on the UI thread. The list is held by reference,
 * and setList does not redraw, so callers must call notifyDataSetChanged after replacing it.
 */
package com.brimelor.hua.huaadapter.message;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaactivity.MsgFansActivity;
import com.brimelor.hua.json.bean.newdata.FansDetailBean;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.TimeFormatter;
import com.brimelor.hua.view.msg_delete.SwipeLayout;
import com.brimelor.hua.view.msg_delete.SwipeListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FansAdapter extends BaseAdapter implements SwipeListener {
	/**
	 * Shared with FanDeleteCallback and FanDeleteRunnable, which read the fan and remove it from
	 * this list directly.
	 */
	List<FansDetailBean> list;
	MsgFansActivity activity;
	/**
	 * When true rows show the user's sentence and hide the time view; when false the time view is
	 * shown and the sentence view carries the formatted create time.
	 */
	private boolean showSentence;

	public FansAdapter(MsgFansActivity activity, List<FansDetailBean> list, boolean showSentence) {
		this.activity = activity;
		this.list = list;
		this.showSentence = showSentence;
	}

	/**
	 * Leaves activity, list and showSentence unset; getCount reports 0 until setList supplies a
	 * list.
	 */
	public FansAdapter() {
	}

	public void setList(List<FansDetailBean> result) {
		this.list = result;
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

		// Row ids are not used by this adapter; every row reports 0.
		return 0;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
		FanViewHolder fanViewHolder = null;
		if (convertView == null) {
			// Inflating with a null parent means the XML root's layout params are not applied,
			// which is the lint warning suppressed above.
			convertView = LayoutInflater.from(activity).inflate(R.layout.fans_item_layout, null);
			fanViewHolder = new FanViewHolder(this);
			fanViewHolder.avatar = (ImageView) convertView.findViewById(R.id.fan_avatar);
			fanViewHolder.nickname = (TextView) convertView.findViewById(R.id.fan_nickname);
			fanViewHolder.sentence = (TextView) convertView.findViewById(R.id.fan_sentence);
			fanViewHolder.time = (TextView) convertView.findViewById(R.id.fan_time);
			fanViewHolder.itemContainer = (LinearLayout) convertView.findViewById(R.id.fan_item_container);
			fanViewHolder.deleteButton = (TextView) convertView.findViewById(R.id.delete_button);
			fanViewHolder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.fan_swipe);
			// Storing the holder on the row lets recycled rows skip the findViewById lookups.
			convertView.setTag(fanViewHolder);
		} else {
			fanViewHolder = (FanViewHolder) convertView.getTag();
		}

		FansDetailBean fan = list.get(position);
		// A null entry or a missing user is drawn from an empty bean instead of failing.
		if (fan == null) {
			fan = new FansDetailBean();
		}

		OtherUserInfo user = fan.getUser();
		if (user == null) {
			user = new OtherUserInfo();
		}
		int uid = user.getUid();
		// For example with showSentence true and a blank sentence, both the time and sentence
		// views are hidden and only nickname and avatar show.
		if (showSentence) {
			fanViewHolder.time.setVisibility(View.GONE);
			if (user != null) {
				if (StringUtils.isNotBlank(user.getSentence())) {
					fanViewHolder.sentence.setVisibility(View.VISIBLE);
					fanViewHolder.sentence.setText(user.getSentence());
				} else {
					fanViewHolder.sentence.setVisibility(View.GONE);
				}
			}
		} else {
			fanViewHolder.time.setVisibility(View.VISIBLE);
			fanViewHolder.sentence.setVisibility(View.VISIBLE);
			fanViewHolder.sentence.setText(TimeFormatter.displayFormat(fan.getCreateTime()));
		}
		// The whole item container, not only the avatar, opens the fan's works screen.
		fanViewHolder.itemContainer.setOnClickListener(new FanAvatarClickListener(this, uid));
		if (user != null) {
			// A blank nickname clears the view's text.
			if (StringUtils.isNotBlank(user.getNickname())) {
				fanViewHolder.nickname.setText(user.getNickname());
			} else {
				fanViewHolder.nickname.setText("");
			}
			// The portrait is loaded asynchronously into the recycled avatar view with rounded
			// avatar options.
			CrashApplication.imageLoader.displayImage(user.getPortrait(), fanViewHolder.avatar, ImageOptions.roundedAvatarOptions);
		}
		// This is the fan record's id, sent as the "id" parameter of the delete request.
		final long id = fan.getId();
		// The row's fan is taken when the delete is sent, and FanDeleteRunnable removes that fan
		// once the server confirms.
		fanViewHolder.deleteButton.setOnClickListener(new FanDeleteClickListener(this, id, position));
		return convertView;
	}

	/**
	 * Swipe callbacks are left empty; nothing in this adapter reacts to a row opening or closing.
	 */
	@Override
	public void onOpen(Object lock) {

	}

	@Override
	public void onClose(Object lock) {

	}

	/**
	 * Sends the deletion as type "follow" with the signed-in uid, the user level under the
	 * deviceId key and the access token; building FanDeleteCallback here captures the row's fan
	 * before the reply arrives.
	 */
	final void deleteFan(long id, int position) {
		RequestParams params = new RequestParams();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken", UserSession.accessToken);
		params.put("type", "follow");
		params.put("id", id + "");
		AppState.uploadQueue.post("https://api.drawapp.example/app/message/del", params, new FanDeleteCallback(this, position));
	}
}
