/*
 * Click listener that leaves the draft backup screen by finishing the activity it holds.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class DraftBackUpBackClickListener implements View.OnClickListener {

	final DraftBackUpActivity activity;

	DraftBackUpBackClickListener(DraftBackUpActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
