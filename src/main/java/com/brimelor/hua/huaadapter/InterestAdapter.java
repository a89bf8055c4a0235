/*
 * Lists users to follow in a list view, showing avatar, nickname, an optional sentence and a
 * follow icon for each. Rows are recycled through an InterestViewHolder in the view's tag. Two
 * listeners made per bind carry the row position: one asks the activity to follow or unfollow, the
 * other opens the user's works for a result.
 */
package com.brimelor.hua.huaadapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.huaactivity.IntersetActivity;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;

import java.util.List;

public class InterestAdapter extends BaseAdapter {

	/**
	 * Leaves both activity and users null, so getView fails until they are set.
	 */
	public InterestAdapter(){}
	
	public InterestAdapter(IntersetActivity activity, List<OtherUserInfo> users){
		this.users=users;
		this.activity=activity;
	}
	IntersetActivity activity;
	
	List<OtherUserInfo> users;
	
	@Override
	public int getCount() {
		// An empty list yields zero rows, so getItem and getView are never asked for an index.
		return CollectionUtils.isEmpty(users)? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InterestViewHolder holder;
		if(convertView==null){
			holder = new InterestViewHolder(this);
			// Inflated without a parent, so the item layout's root layout params are not applied.
			convertView=LayoutInflater.from(activity).inflate(R.layout.other_interest_item, null);
			holder.portrait = (ImageView) convertView.findViewById(R.id.other_interest_header);
			holder.nickname = (TextView) convertView.findViewById(R.id.other_interest_name);
			holder.avatarArea = (RelativeLayout) convertView.findViewById(R.id.other_interest_avatar_area);
			holder.followArea = (RelativeLayout) convertView.findViewById(R.id.other_interest_follow_area);
			holder.followIcon = (ImageView) convertView.findViewById(R.id.other_interest_follow_icon);
			holder.sentence = (TextView) convertView.findViewById(R.id.other_interest_sentence);
			convertView.setTag(holder);
		}else{
			holder = (InterestViewHolder) convertView.getTag();
		}
		OtherUserInfo user=users.get(position);
		// A null entry is shown as an empty OtherUserInfo instead of failing, though the click
		// listeners still read the list entry itself.
		if(user==null){
			user=new OtherUserInfo();
		}
		if (!TextUtils.isEmpty(user.getSentence())) {
			holder.sentence.setVisibility(View.VISIBLE);
			holder.sentence.setText(user.getSentence());
		} else {
			// GONE rather than INVISIBLE, so a row with no sentence takes no space for it.
			holder.sentence.setVisibility(View.GONE);
		}
		// A followsrc of 1 shows follow_bg3 and sends flag 0; any other value shows follow_bg2 and
		// sends flag 1.
		int followFlag = 0;
		if(user.getFollowsrc() == 1){
			holder.followIcon.setBackgroundResource(R.drawable.follow_bg3);
		}else{
			holder.followIcon.setBackgroundResource(R.drawable.follow_bg2);
			followFlag = 1;
		}
		// followArea gets the follow action, and avatarArea opens the user's works.
		holder.followArea.setOnClickListener(new FollowClickListener(this, position, followFlag));
		ImageLoader.getInstance().displayImage(user.getPortrait(), holder.portrait, ImageOptions.roundedAvatarOptions);
		holder.nickname.setText(user.getNickname());
		holder.avatarArea.setOnClickListener(new InterestOpusClickListener(this, position));
		
		return convertView;
	}
	
	/**
	 * Replaces the list only; callers have to refresh the view themselves.
	 */
	public void setList(List<OtherUserInfo> users){
		this.users=users;
	}

}
