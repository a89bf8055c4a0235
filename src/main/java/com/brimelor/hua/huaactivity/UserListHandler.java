/*
 * Applies load results to UserListActivity's screen on the looper passed in. Every message first
 * ends any pull-to-refresh animation and closes the loading dialog. Code 28 then shows the list,
 * 29 reports a failed load and 67 reports that no more users came back. For 29 and 67, a list that
 * already has users stays visible with a toast, while an empty list is replaced by the title bar
 * and a placeholder image.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaadapter.UserInfoAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

// 消息处理器
class UserListHandler extends Handler {
    final UserListActivity activity;

    UserListHandler(final UserListActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This cleanup runs before the switch for every code, including codes no case handles, so
        // the spinner and dialog never outlive a reply.
        if (activity.listView.isRefreshing()) {
            activity.listView.onRefreshComplete();
        }
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        switch (msg.what) {
            case 28: // 加载成功
                activity.listView.setVisibility(View.VISIBLE);
                activity.titleBar.setVisibility(View.GONE);
                // The first successful load creates and attaches the adapter; later pages only
                // notify it that the shared user list changed.
                if (activity.userAdapter == null) {
                    activity.userAdapter = new UserInfoAdapter(activity, activity.users, R.layout.usersaw_item);
                    activity.listView.setAdapter(activity.userAdapter);
                } else {
                    activity.userAdapter.notifyDataSetChanged();
                }
                break;
            case 29: // 加载失败
                // An existing list is kept on failure and a no-network toast is shown; only an
                // empty list falls back to the no-network image.
                if (CollectionUtils.isNotEmpty(activity.users)) {
                    ToastHelper.nowifiToast(activity);
                } else {
                    activity.listView.setVisibility(View.GONE);
                    activity.titleBar.setVisibility(View.VISIBLE);
                    activity.contentImage.setBackgroundResource(R.drawable.no_network_available);
                }
                break;
            case 67: // 没有更多数据
                if (CollectionUtils.isNotEmpty(activity.users)) {
                    ToastHelper.noMore(activity);
                } else {
                    activity.listView.setVisibility(View.GONE);
                    activity.titleBar.setVisibility(View.VISIBLE);
                    activity.contentImage.setVisibility(View.VISIBLE);
                    activity.contentImage.setBackgroundResource(R.drawable.no_data);
                }
                break;
        }
    }
}
