/*
 * Parses the cloud-check reply into a CloudCheck on DraftBackUpActivity and signals the activity's
 * handler with message 30 when the check succeeded, or 31 when it did not or the request failed.
 */
package com.brimelor.hua.huaactivity;

import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.bean.CloudCheck;
import com.brimelor.hua.original.asny.AsyncResponseHandler;

class CloudCheckCallback extends AsyncResponseHandler {
	final DraftBackUpActivity activity;

	CloudCheckCallback(DraftBackUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		activity.handler.sendEmptyMessage(31);
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		activity.cloudCheck = JSONObject.parseObject(content,
				CloudCheck.class);
		// The message text is copied only for a non-zero status; appending an empty string turns a
		// null message into the text "null".
		if (activity.cloudCheck.getStatus() != 0)
			activity.errorMessage = (activity.cloudCheck.getMsg() + "");
		if (activity.cloudCheck.isSuccess()) {
			activity.handler.sendEmptyMessage(30);
		} else {
			activity.handler.sendEmptyMessage(31);
		}

	}
}
