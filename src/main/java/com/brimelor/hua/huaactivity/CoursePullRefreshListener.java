/*
 * Starts course loads from the pull-to-refresh list. Pulling down clears the shared course list
 * and requests from version 0. Pulling up requests from the version of the last loaded course, and
 * the callback appends the returned rows after it.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ListView;

import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.CollectionUtils;

class CoursePullRefreshListener implements OnRefreshListener2<ListView> {

	final CourseActivity activity;

	CoursePullRefreshListener(CourseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (CollectionUtils.isNotEmpty(activity.courses)) {
			activity.courses.clear();
		}

		CourseActivity.accessLoadCourses(activity, 0L);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		long ver = 0;
		if (CollectionUtils.isNotEmpty(activity.courses)) {
			// Example: if the last course has ver 1200, the request passes 1200; with an empty
			// list it stays 0.
			ver = activity.courses.get(activity.courses.size() - 1).getVer();
		}
		CourseActivity.accessLoadCourses(activity, ver);
	}

}
