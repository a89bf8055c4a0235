/*
 * Applies work-list results to WorkListActivity. Each message first stops the grid's refresh and
 * closes the loading dialog. Codes 3 and 100 copy works out of cachedWorks: 3 replaces the shown
 * list and 100 appends to it. Codes 4 and 67 show a toast when works already has items, and show
 * the empty layout otherwise.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaadapter.WorkAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

import org.apache.commons.lang3.StringUtils;

class WorkListHandler extends Handler {

    final WorkListActivity activity;

    WorkListHandler(WorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.gridView.isRefreshing()) {
            activity.gridView.onRefreshComplete();
        }
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        switch (msg.what) {
            case 3:
                // works is cleared only when the new page has rows, so an empty cachedWorks leaves
                // the current list in place.
                if (CollectionUtils.isNotEmpty(activity.cachedWorks))
                    activity.works.clear();
                for (WorkBean bean : activity.cachedWorks) {
                    // Only non-null beans whose ftype is "huapic" or "tracing" reach works. For
                    // example, a page of five rows with two of another type adds three.
                    if (bean != null && (StringUtils.equals(bean.getFtype(), "huapic") || StringUtils.equals(bean.getFtype(), "tracing"))) {
                        activity.works.add(bean);
                    }
                }
                activity.userInfos.putAll(activity.userInfos);
                activity.gridView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                // The adapter is created once around works and userInfos, so later changes to
                // those collections only need notifyDataSetChanged.
                if (activity.adapter == null) {
                    activity.adapter = new WorkAdapter(0, activity.works, activity.userInfos,
                            activity);
                    activity.gridView.setAdapter(activity.adapter);
                }
                activity.adapter.notifyDataSetChanged();
                break;
            case 100:
                for (WorkBean bean : activity.cachedWorks) {
                    if (bean != null && (StringUtils.equals(bean.getFtype(), "huapic") || StringUtils.equals(bean.getFtype(), "tracing"))) {
                        activity.works.add(bean);
                    }
                }
                activity.userInfos.putAll(activity.userInfos);
                // Without an adapter, the appended rows stay in works but nothing is redrawn.
                if(activity.adapter != null)
                    activity.adapter.notifyDataSetChanged();
                break;
            case 4:
                // A failed load keeps any works on screen and only raises a toast. When there are
                // none, the empty layout shows the people placeholder image.
                if (CollectionUtils.isNotEmpty(activity.works)) {
                    ToastHelper.nowifiToast(activity);
                } else {
                    activity.gridView.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.emptyImage
                            .setImageResource(R.drawable.people_message_photo);
                }
                break;
            case 67:
                // Code 67 is the empty-page case. Works already shown stay and the user is told
                // there is no more; otherwise the empty layout shows the other placeholder image.
                if (CollectionUtils.isNotEmpty(activity.works)) {
                    ToastHelper.noMore(activity);
                } else {
                    activity.gridView.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.emptyImage
                            .setImageResource(R.drawable.no_need_to_login);
                }
                break;
            default:
                break;
        }
    }
}
