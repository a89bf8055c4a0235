/*
 * Click listener that closes the course screen by finishing the activity it was constructed with.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class CourseBackClickListener implements View.OnClickListener {

	final CourseActivity activity;

	CourseBackClickListener(CourseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
