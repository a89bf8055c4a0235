/*
 * Turns a tag-class response or error into a TagResult event on the default EventBus.
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.TagBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import de.greenrobot.event.EventBus;

class TagClassCallback extends ResponseCallback<TagPageResponse> {

	@Override
	public void onError(Request request, Exception exception) {
		EventBus.getDefault().post(new TagResult(false,(List<TagBean>)null));

	}

	@Override
	public void onResponse(TagPageResponse response) {
		// Success needs both the success flag and a non-empty row list; otherwise a failed result
		// still carries whatever rows came back. Errors post a null list, and type stays null.
		if(response.isSuccess()&&CollectionUtils.isNotEmpty(response.getRows())){
			EventBus.getDefault().post(new TagResult(true,response.getRows()));
		}else{
			EventBus.getDefault().post(new TagResult(false,response.getRows()));
		}
		
	}

}
