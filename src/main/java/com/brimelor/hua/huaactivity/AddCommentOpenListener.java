/*
 * Opens the preview screen for the current picture when the view is clicked, passing the
 * activity's picUrl as the "url" extra and waiting for a result under request code 1.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;

class AddCommentOpenListener implements View.OnClickListener {

	final AddCommentPaintActivity activity;

	AddCommentOpenListener(AddCommentPaintActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The intent is kept in the activity's shared intent field, so it replaces whatever intent
		// that field held before.
		activity.intent = new Intent();
		activity.intent.setClass(activity.getApplicationContext(),
				WorkPreActivity.class);
		activity.intent.putExtra("url", activity.picUrl);
		activity.startActivityForResult(activity.intent, 1);

	}
	
}
