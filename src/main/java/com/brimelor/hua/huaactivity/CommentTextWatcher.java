/*
 * Shows a live character count for a comment field in AddCommentPaintActivity's title view,
 * measured against maxLength after every edit.
 */
package com.brimelor.hua.huaactivity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brimelor.hua.R;

class CommentTextWatcher implements TextWatcher {
	final AddCommentPaintActivity activity;

	CommentTextWatcher(AddCommentPaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Past the limit the overflow is shown with a minus sign in tomato, otherwise the
		// characters left in black; with maxLength 140, 150 characters show "-10" and 100 show
		// "40".
		if (s.length() > activity.maxLength) {
			activity.titleView.setTextColor(activity.getResources().getColor(
					R.color.tomato));
			activity.titleView.setText("-"
					+ (s.length() - activity.maxLength));
		} else {
			activity.titleView.setTextColor(activity.getResources().getColor(
					R.color.black));
			activity.titleView
					.setText((activity.maxLength - s.length())
							+ "");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
