/*
 * Applies the results of the hot-user list requests to BigUserActivity on the looper it is given.
 * Every message first ends any pull-to-refresh and closes the shared loading dialog, and then the
 * code picks the view. Codes 3 and 11 show the list. Codes 4 and 8 either show titleBar with a
 * placeholder image, when moduleList is empty, or fall back to a toast. UserInfoHotCallback posts
 * 3, 4 and 8 after it has updated moduleList and userCache.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.ModuleListAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

class BigUserHandler extends Handler {

    final BigUserActivity activity;

    BigUserHandler(BigUserActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.userListView.isRefreshing()) {
            activity.userListView.onRefreshComplete();
        }
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        switch (msg.what) {
            // The adapter is built once, over the activity's own moduleList and userCache, so
            // later additions to those collections only need notifyDataSetChanged.
            case 3:
                activity.userListView.setVisibility(View.VISIBLE);
                activity.titleBar.setVisibility(View.GONE);
                if (activity.adapter == null) {
                    activity.adapter = new ModuleListAdapter(activity,
                            activity.moduleList, activity.userCache);
                    activity.userListView.setAdapter(activity.adapter);
                }
                activity.adapter.notifyDataSetChanged();
                break;
            // Unlike 3, this case never builds the adapter, so it relies on an earlier message 3
            // having created it.
            case 11:
                activity.userListView.setVisibility(View.VISIBLE);
                activity.titleBar.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                break;
            case 4:
                // An empty list leaves nothing to show, so the list is hidden. When rows are
                // already shown, a failed load only raises a toast.
                if (CollectionUtils.isEmpty(activity.moduleList)) {
                    activity.userListView.setVisibility(View.GONE);
                    activity.titleBar.setVisibility(View.VISIBLE);
                    activity.contentImage
                            .setImageResource(R.drawable.people_message_photo);
                } else {
                    ToastUtils.nowifiToast(
                            activity.toast, activity);
                }
                break;
            case 8:
                // Code 8 means the request succeeded with no rows. An empty list shows the other
                // placeholder; otherwise the user is told there is nothing more.
                if (CollectionUtils.isEmpty(activity.moduleList)) {
                    activity.titleBar.setVisibility(View.VISIBLE);
                    activity.contentImage
                            .setImageResource(R.drawable.no_need_to_login);
                    activity.userListView.setVisibility(View.GONE);
                } else {
                    ToastUtils.showBasicToast("哇咔咔，木有更多了",
                            activity.toast, activity);
                }
                break;
            default:
                break;
        }
    }

}
