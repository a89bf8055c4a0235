/*
 * Receives one page of courses from the network and reports the result to the course activity's
 * handler: on success its rows go into the shared course list and message 28 is sent. An error, an
 * unsuccessful result or an empty row set sends message 29.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.CourseBean;
import com.brimelor.hua.bean.ResultSetApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

class CourseLoadCallback extends ResponseCallback<ResultSetApi<CourseBean>> {

	final CourseActivity activity;

	CourseLoadCallback(CourseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(Request request, Exception e) {
		activity.handler.sendEmptyMessage(29);
	}

	@Override
	public void onResponse(ResultSetApi<CourseBean> response) {
		if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getRows())) {
			// Rows are appended, not replaced, so pulled-up pages add up; the pull-down listener
			// clears the list before it asks again.
			activity.courses.addAll(response.getRows());
			activity.handler.sendEmptyMessage(28);
		} else {
			activity.handler.sendEmptyMessage(29);
		}
	}

}
