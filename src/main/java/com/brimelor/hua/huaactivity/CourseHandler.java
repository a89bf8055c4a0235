/*
 * Applies course-list results to CourseActivity on the given looper. Each message first stops the
 * pull-to-refresh and closes the loading dialog. Message 28 shows the list, and message 29 handles
 * the case where no courses came back.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaadapter.CourseAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

class CourseHandler extends Handler {

    final CourseActivity activity;

    CourseHandler(CourseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.refreshList.isRefreshing()) {
            activity.refreshList.onRefreshComplete();
        }
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        switch (msg.what) {
        case 28:
            activity.refreshList.setVisibility(View.VISIBLE);
            activity.titleBar.setVisibility(View.GONE);
            // A newly built adapter already reads the current courses list, so
            // notifyDataSetChanged is only needed when the adapter existed before.
            if (activity.courseAdapter == null) {
                activity.courseAdapter = new CourseAdapter(activity,
                        activity.courses);
                activity.refreshList.setAdapter(activity.courseAdapter);
            } else {
                activity.courseAdapter.notifyDataSetChanged();
            }
            break;
        case 29:
            // When courses are already on screen the user only gets a no-more toast. When there
            // are none, the list is swapped for titleBar with the placeholder background.
            if (CollectionUtils.isNotEmpty(activity.courses)) {
                ToastHelper.noMore(activity);
            } else {
                activity.refreshList.setVisibility(View.GONE);
                activity.titleBar.setVisibility(View.VISIBLE);
                activity.contentImage
                        .setBackgroundResource(R.drawable.no_need_to_login);
            }
            break;
        }
    }
}
