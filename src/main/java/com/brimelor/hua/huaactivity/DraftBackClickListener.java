/*
 * Click listener that closes the draft list screen by finishing the activity it holds.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class DraftBackClickListener implements View.OnClickListener {

	final DraftActivity activity;

	DraftBackClickListener(DraftActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
