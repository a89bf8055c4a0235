/*
 * Handles the clicks of a feed item in WorkAdapter2 by view id. The avatar opens OpusActivity for
 * that user, the comment icon and the like bar call back into the adapter's activity, and the
 * share header opens the share dialog. Each constructor fills only the fields one kind of click
 * needs, so a listener must be attached to the view whose case reads the fields it set. Like and
 * share clicks are also reported to the analytics agent.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.util.DialogLauncher;
import com.brimelor.hua.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class OpusClickListener implements View.OnClickListener {
	private int userId;
	private int position;
	private long opusId;
	private String shareTitle;
	private String shareText;
	private String shareUrl;
	private String shareImage;
	private String shareLink;
	private long timestamp;
	private int likeCount;
	private String likeKey;
	private LinearLayout likeButton;

    final WorkAdapter2 owner;

    public OpusClickListener(WorkAdapter2 workadapter2, int userId2)
    {
        super();
        owner = workadapter2;
        userId = userId2;
    }

	public OpusClickListener(WorkAdapter2 workadapter2, int userId2, int position2, String shareImage2,
			String shareUrl2, long opusId2, long timestamp2) {
		super();
		owner = workadapter2;
		position = position2;
		shareImage = shareImage2;
		shareUrl = shareUrl2;
		userId = userId2;
		opusId = opusId2;
		timestamp = timestamp2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.author_avatar:
			// Builds the intent in the adapter's shared intent field before starting it, passing
			// the user id as tuid.
			owner.intent = new Intent();
			owner.intent.setClass(owner.context, OpusActivity.class);
			owner.intent.putExtra("tuid", userId);
			owner.context.startActivity(owner.intent);
			break;

		case R.id.comment2_icon:
			// Activity callbacks are skipped when the adapter has no activity attached.
			if (owner.activity != null) {
				owner.activity.more(position, owner.context, "l1", opusId, timestamp, shareUrl, shareImage, userId);
			}
			break;

		case R.id.share_bar:
			MobclickAgent.onEvent(owner.context, "zuopin_dianzan");
			// With a network, the like bar is made unclickable before the request, so repeated
			// taps do nothing until it is re-enabled elsewhere. Offline, the no-network toast is
			// shown instead.
			if (NetworkUtils.isNetWork(owner.context)) {
				likeButton.setClickable(false);
				if (owner.activity != null) {
					owner.activity.like(timestamp, shareImage, opusId, userId, likeCount, position, likeKey);
				}
			} else {
				ToastUtils.nowifiToast(owner.toast, owner.context);
			}
			break;

		case R.id.ll_opuslist_header_share:
			MobclickAgent.onEvent(owner.context, "zuopin_fenxiang");
			// The share dialog opens only when an activity is attached, though it is given the
			// adapter's context.
			if (owner.activity != null) {
				DialogLauncher.openShareDialog(owner.context, userId, opusId, "l1",
						shareTitle, shareText, shareUrl, shareImage, shareLink);
			}
			break;
		}
	}

	public OpusClickListener(WorkAdapter2 workadapter2, String shareImage2, int userId2, int position2,
			String shareTitle2, String shareText2, String shareUrl2,
			long opusId2, long timestamp2) {
        owner = workadapter2;
		userId = userId2;
		opusId = opusId2;
		shareUrl = shareUrl2;
		shareImage = shareImage2;
		shareText = shareText2;
		shareTitle = shareTitle2;
		position = position2;
	}

	public OpusClickListener(WorkAdapter2 workadapter2, int position2, long opusId2, long timestamp2)
	{
		super();
		owner = workadapter2;
		timestamp = timestamp2;
		position = position2;
		opusId = opusId2;
	}

	/**
	 * The only constructor that sets shareLink, which the share-header case reads.
	 */
	public OpusClickListener(WorkAdapter2 workadapter2, int userId2, long opusId2,
			String shareTitle2, String shareText2, String shareUrl2,
			String shareImage2, String shareLink2) {
        owner = workadapter2;
		shareTitle = shareTitle2;
		shareText = shareText2;
		shareUrl = shareUrl2;
		shareImage = shareImage2;
		opusId = opusId2;
		shareLink = shareLink2;
		userId = userId2;
	}

	/**
	 * The only constructor that sets likeButton, likeCount and likeKey, which the like-bar case
	 * reads.
	 */
	public OpusClickListener(WorkAdapter2 workadapter2, long timestamp2, String shareImage2, int userId2, int position2, int likeCount2, String likeKey2, long opusId2,
			LinearLayout likeButton2) {
        owner = workadapter2;
		shareImage = shareImage2;
		userId = userId2;
		position = position2;
		likeCount = likeCount2;
		likeKey = likeKey2;
		opusId = opusId2;
		likeButton = likeButton2;
		timestamp = timestamp2;
	}
}
