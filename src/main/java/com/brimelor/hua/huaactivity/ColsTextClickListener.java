/*
 * Column tab handler for ThemeDetailActivity: it switches channelKey and either shows cached works
 * or requests the first page.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.ColsBean;
import com.brimelor.hua.work.tag.WorkListData;
import com.brimelor.hua.view.OnTabClickListener;

import java.util.List;

class ColsTextClickListener implements OnTabClickListener {
    final ThemeDetailActivity activity;
    private final List cols;

    ColsTextClickListener(ThemeDetailActivity themeDetailActivity, List list) {
        activity = themeDetailActivity;
        cols = list;
    }

    public void onTextClick(int i) {
        activity.channelKey = ((ColsBean) cols.get(i)).getKey();
        // Clears the list so the old column's works are not shown while new data arrives.
        activity.workList.setAdapter(null);
        // When loaded is set, the cache is skipped. Otherwise the key channelKey + "_" + sortType
        // is looked up; for example, "a" and 2 give "a_2". A miss also fetches from 0.
        if (activity.loaded) {
            WorkListData.getWork(activity.sortType, activity.channelKey, activity.themeId, 0L);
        } else if (activity.workCache.get(activity.channelKey + "_" + activity.sortType) != null) {
            activity.showWorks(activity.workCache.get(activity.channelKey + "_" + activity.sortType));
        } else {
            WorkListData.getWork(activity.sortType, activity.channelKey, activity.themeId, 0L);
        }
    }
}
