/*
 * Handles the reply to one picture upload for DraftBackUpActivity, routing the returned URL by the
 * kind given at construction. A "floor" upload stores the URL on its item, appends the item to
 * uploadedFloors and advances floorIndex. "syn" sets backupUrl and "temp" sets templateUrl. The
 * handler then gets message 28, or 29 when the request fails, the reply is not a success, or the
 * URL is blank.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.PicURLBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

import org.apache.commons.lang3.StringUtils;

class PicUploadCallback extends AsyncResponseHandler {
	final DraftBackUpActivity activity;
	private final String type;
	private final DraftItem item;

	PicUploadCallback(DraftBackUpActivity activity, String type,
			DraftItem item) {
		this.activity = activity;
		this.type = type;
		this.item = item;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		activity.handler.sendEmptyMessage(29);
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		PicURLBean bean = ApiReporter.parseObject(content, PicURLBean.class,
				"yun/upload/painting");
		// A success flag alone is not enough; a blank or whitespace-only URL is treated as a
		// failure.
		if ((bean.isSuccess()) && (StringUtils.isNotBlank(bean.getUrl()))) {
			if (this.type.equals("floor")) {
				this.item.setUrl(bean.getUrl());
				activity.uploadedFloors.add(this.item);
				activity.floorIndex = (1 + activity.floorIndex);
			} else if (this.type.equals("syn")) {
				activity.backupUrl = bean.getUrl();
			} else if (this.type.equals("temp")) {
				activity.templateUrl = bean.getUrl();
			}
			// Also sent for an unrecognised type, in which case nothing on the activity changes.
			activity.handler.sendEmptyMessage(28);
		} else {
			activity.handler.sendEmptyMessage(29);
		}
	}

}
