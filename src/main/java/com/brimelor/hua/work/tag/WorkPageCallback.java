/*
 * Maps a response to the paged work request onto a WorkListData status and posts it on EventBus.
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.work.ListWorkBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class WorkPageCallback extends ResponseCallback<ListWorkBean> {

	private final long page;

	WorkPageCallback(long page) {
		super();
		this.page = page;
	}

	@Override
	public void onError(Request request, Exception exception) {
		EventBus.getDefault().post(new WorkListData(4, null, null));
	}

	@Override
	public void onResponse(ListWorkBean response) {
		// Uses the same status mapping as WorkFeedCallback, so the posted event doesn't show which
		// request produced it: 4 for errors, 67 for no rows, 3 for rows on page 0, and 100
		// otherwise.
		if(response.isSuccess()){
			if(CollectionUtils.isNotEmpty(response.getRows())){
				EventBus.getDefault().post(new WorkListData(page == 0 ? 3 : 100, response.getRows(), response.getUserMap()));
			}else{
			    EventBus.getDefault().post(new WorkListData(67, null,null));
			}
		}else{
		    EventBus.getDefault().post(new WorkListData(4, null, null));
		}
		
	}

}
