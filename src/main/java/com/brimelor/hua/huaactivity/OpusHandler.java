/*
 * Runs on the thread the activity's handler belongs to and turns loader messages into profile UI.
 * Every message first ends any running pull-to-refresh. Message 0 shows the no-network toast.
 * Message 1 fills the profile header from activity.basicInfo, which OpusBasicInfoCallback sets
 * before posting. Other codes, such as the 2 sent on failure, only stop the refresh.
 */
package com.brimelor.hua.huaactivity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.common.UserSession;

import org.apache.commons.lang3.StringUtils;

class OpusHandler extends Handler {

	final OpusActivity activity;

	OpusHandler(OpusActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// The refresh indicator is stopped for every message, including 2, which otherwise falls
		// through to default.
		if (activity.refreshScrollView.isRefreshing()) {
			activity.refreshScrollView.onRefreshComplete();
		}

		switch (msg.what) {
		case 0:
			if (activity.refreshScrollView.isRefreshing()) {
				activity.refreshScrollView.onRefreshComplete();
			}
			ToastUtils.nowifiToast(activity.toast, activity);
			break;

		case 1: {

			final int uid = UserSession.uid;

			// A sex value of 1 shows the male icon, and any other value shows the female icon.
			if (1 == activity.basicInfo.getSex()) {
				activity.genderIcon.setImageResource(R.drawable.sex_male);
			} else {
				activity.genderIcon.setImageResource(R.drawable.sex_female);
			}

			if (activity.basicInfo.getIdent() != null) {
				activity.roundTextView.setVisibility(View.VISIBLE);
				String identifier = activity.basicInfo.getIdent();
				// The ident string holds a 7-character colour followed by a label, e.g.
				// "#FF8800Artist" gives colour "#FF8800" and label "Artist". The colour goes to
				// Color.parseColor, and strings shorter than 7 characters would throw here.
				String color = identifier.substring(0, 7);
				String defaultName = identifier.substring(7,
						identifier.length());
				activity.roundTextView.setMultiViewText("", defaultName, "");
				activity.roundTextView.setCenterViewBGColor(Color
						.parseColor(color));
			}

			activity.nicknameView.setText(activity.basicInfo.getNickname());

			// The number row is only made visible here when the value is not blank. A blank
			// sentence falls back to the default description string.
			if (StringUtils.isNotBlank(activity.basicInfo.getPipino())) {
				activity.locationView.setVisibility(View.VISIBLE);
				activity.locationView.setText("皮皮号："
						+ activity.basicInfo.getPipino());
			}

			if (StringUtils.isNotBlank(activity.basicInfo.getSentence())) {
				activity.descView.setText(activity.basicInfo.getSentence());
			} else {
				activity.descView.setText(activity.getResources().getString(
						R.string.desc));
			}

			// The avatar uses rounded options, and the background uses options that show an error
			// placeholder when loading fails.
			CrashApplication.imageLoader.displayImage(activity.basicInfo.getPortrait(),
			activity.portraitView, ImageOptions.roundedAvatarOptions);
			CrashApplication.imageLoader.displayImage(activity.basicInfo.getBackground(),
			activity.backgroundView, ImageOptions.errorPlaceholderOptions);
			break;

		}

		default:
			break;
		}
	}
}
