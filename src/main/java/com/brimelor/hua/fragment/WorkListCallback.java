/*
 * Appends a page of tag works to HotFragment. On success it merges the users into userMap, adds
 * only works whose ftype is huapic or tracing, and posts 3. A reply without rows posts 67, and a
 * failed reply or a request error posts 4.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.work.ListWorkBean;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.brimelor.hua.util.CollectionUtils;
import com.squareup.okhttp.Request;

import org.apache.commons.lang3.StringUtils;

class WorkListCallback extends ResponseCallback<ListWorkBean> {

	WorkListCallback(HotFragment outer) {
		this.outer = outer;
	}

	final HotFragment outer;

	@Override
	public void onError(Request request, Exception e) {
		outer.handler.sendEmptyMessage(4);
	}

	@Override
	public void onResponse(com.brimelor.hua.bean.work.ListWorkBean response) {

		if (response.isSuccess()) {

			// Users are merged before the rows are checked, so even an empty page adds its users.
			outer.userMap.putAll(response.getUserMap());

			if (CollectionUtils.isNotEmpty(response.getRows())) {

				for (WorkBean bean : response.getRows()) {
					if (bean != null) {
						if (StringUtils.equals(bean.getFtype(), "huapic")
								|| StringUtils
										.equals(bean.getFtype(), "tracing")) {
							outer.works.add(bean);
						}
					}
				}

				// 3 is sent even when every row was filtered out; for example, a page of 10 rows
				// of other types adds nothing yet still counts as loaded.
				outer.handler.sendEmptyMessage(3);
			} else {

				outer.handler.sendEmptyMessage(67);
			}

		} else {

			outer.handler.sendEmptyMessage(4);
		}

	}

}
