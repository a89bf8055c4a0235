/*
 * Connects the works page's pull gestures to data loads. Pulling down reloads the profile and the
 * first page of the current tab. Pulling up asks for the page after the last loaded item. Both
 * build the same URL from the current tab and the target uid and pass it to WorkListData.getWork.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.work.tag.WorkListData;

/**
 * 作品页面下拉刷新上拉加载
 */
class OpusRefreshListener implements OnRefreshListener2 {
	
	final OpusActivity activity;
	
	OpusRefreshListener(OpusActivity act) {
		activity = act;
	}
	
    /**
     * 下拉刷新
     */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Both profile requests are started again before the list request, so the header and the
		// list refresh together.
		activity.getHisBasicInfo();
		activity.loadUserInfo();
		// Example: tab 1 and uid 42 give apiHost + "/dynamic/v2/my/1/42".
		final String	url	= EnvConfig.apiHost + "/dynamic/v2/my/" + activity.currentTab
									+ "/" + activity.targetUid;
        // A version of 0 asks for the list from the start.
        WorkListData.getWork(url, 0L, 0L);
	}

    /**
     * 上拉加载
     */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The version stays 0 when the tab has no list yet, so the first pull-up loads from the
		// start too.
		long	ver	= 0;

		if (null != activity.worksByTab.get(activity.currentTab)) {
			int	size	= activity.worksByTab.get(activity.currentTab).size();
			// The last item's version is the paging cursor, so the next request continues after
			// it.
			ver = activity.worksByTab.get(activity.currentTab).get(size - 1).getVer();
		}

		final String	url	= EnvConfig.apiHost + "/dynamic/v2/my/" + activity.currentTab
									+ "/" + activity.targetUid;
        WorkListData.getWork(url, ver, 0L);
	}
}
