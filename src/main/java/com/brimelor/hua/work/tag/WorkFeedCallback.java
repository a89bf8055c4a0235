/*
 * Maps a work-feed response or error to a WorkListData status and posts it on EventBus.
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.work.ListWorkBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class WorkFeedCallback extends ResponseCallback<ListWorkBean> {

	private final long page;

	WorkFeedCallback(long page) {
		super();
		this.page = page;
	}

	@Override
	public void onError(Request request, Exception exception) {
		EventBus.getDefault().post(new WorkListData(4, null, null));
	}

	@Override
	public void onResponse(ListWorkBean response) {
		// Status 4 means an error or a failed flag, 67 means success with no rows, 3 means rows on
		// page 0, and 100 means rows on any later page; for example, page 2 with rows gives 100.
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
