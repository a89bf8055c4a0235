/*
 * Receives the profile owner's basic info and reports the outcome to OpusHandler. Message 1 means
 * the data is ready to show; message 2 covers both network errors and unsuccessful replies.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.json.bean.loginserver.UserBasicInfoBean;
import com.squareup.okhttp.Request;

class OpusBasicInfoCallback extends ResponseCallback<UserBasicInfoBean> {

	final OpusActivity activity;
	
	OpusBasicInfoCallback(OpusActivity act) {
		activity = act;
	}

	@Override
	public void onError(Request request, Exception e) {
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onResponse(UserBasicInfoBean basicInfo) {
		
		// The bean is stored before the success check, so the handler reads it from
		// activity.basicInfo rather than from the message.
		activity.basicInfo = basicInfo;
		
		if (activity.basicInfo.isSuccess()) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}

}
