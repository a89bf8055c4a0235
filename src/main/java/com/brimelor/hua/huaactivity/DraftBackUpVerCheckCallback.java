/*
 * Version check for the draft at one list position. It parses the reply into a VerCheckBean and,
 * when the server is ahead, flags the draft and sends message 8 to refresh the list.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.VerCheckBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class DraftBackUpVerCheckCallback extends AsyncResponseHandler {

	final DraftBackUpActivity activity;

	private final int position;

	DraftBackUpVerCheckCallback(DraftBackUpActivity activity, int position) {
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	};

	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		VerCheckBean verResult = ApiReporter.parseObject(content, VerCheckBean.class,
				"http://ims.paintcloud.example/yun/paintings/verCheck");
		// Example: a backup time of 100 and a server ver of 105 mark the draft new. With equal
		// versions the flag is left unchanged.
		if (verResult.isSuccess() && verResult.getVer() > activity.drafts.get(position).getBackUpTime()) {
			activity.drafts.get(position).setNew(true);
			activity.handler.sendEmptyMessage(8);
		}
	};
}
