/*
 * Turns a recommended-tag response or error into a TagResult event marked with the type
 * "recommend".
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.ResultSetApi;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import de.greenrobot.event.EventBus;

class TagRecommendCallback extends ResponseCallback<ResultSetApi<String>> {

	@Override
	public void onError(Request request, Exception exception) {
		EventBus.getDefault().post(new TagResult(false,(List<String>)null,"recommend"));

	}

	@Override
	public void onResponse(ResultSetApi<String> response) {
		// Same rule as for tag classes: success needs the flag and some rows. The "recommend" type
		// lets subscribers tell these events apart from tag-class ones, whose type is null.
		if(response.isSuccess()&&CollectionUtils.isNotEmpty(response.getRows())){
			EventBus.getDefault().post(new TagResult(true,response.getRows(),"recommend"));
		}else{
			EventBus.getDefault().post(new TagResult(false,response.getRows(),"recommend"));
		}
		
	}

}
