/*
 * Drives WorkDetailActivity's views from the messages its request callbacks post, on the looper of
 * the thread that constructs it. Code 28 fills the page from activity.detail and 29 shows the
 * empty state. Codes 9 and 10 finish a delete, 11 and 12 follow a like, 43 and 44 re-enable
 * moreButton, and 0 only ends a pull-to-refresh.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.WorkAdapter2;
import com.brimelor.hua.util.LoadingDialog;

class WorkDetailHandler extends Handler {

    final WorkDetailActivity activity;

    WorkDetailHandler(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.scrollView.isRefreshing()) {
                    activity.scrollView.onRefreshComplete();
                }
                break;
            case 10:
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                ToastUtils.showBasicToast("删除作品失败", activity.toast, activity);
                break;
            case 9:
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                activity.finishWithResult(1);
                break;
            case 11:
                // Relies on the adapter created by an earlier message 28.
                activity.adapter.notifyDataSetChanged();
                break;
            case 12:
                ToastUtils.showBasicToast("点赞失败", activity.toast, activity);
                break;
            case 28:
                // activity.detail and its dynamic must be set before 28 arrives, and
                // ProDetailCallback2 posts 28 only when getDynamic() is non-null. When isVaild()
                // is true, the empty layout is shown and the rest of this case is skipped.
                if (activity.detail.getDynamic().isVaild()) {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.emptyImage.setImageResource(2130838184);
                    activity.scrollView.setVisibility(View.GONE);
                    return;
                }
                int perms = activity.detail.getDynamic().getPerms();
                // Bit 1 of perms controls picText and bit 4 controls paintText. For example, perms
                // 5 shows both views and perms 4 hides only picText. A perms of 0 leaves both
                // views as they were.
                if (perms != 0) {
                    if ((perms & 1) == 0) {
                        activity.picText.setVisibility(View.GONE);
                    } else {
                        activity.picText.setVisibility(View.VISIBLE);
                    }
                    if ((perms & 4) == 0) {
                        activity.paintText.setVisibility(View.GONE);
                    } else {
                        activity.paintText.setVisibility(View.VISIBLE);
                    }
                }
                activity.emptyLayout.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.VISIBLE);
                // The dynamic is appended to contents, so each further message 28 adds another
                // entry.
                activity.contents.add(activity.detail.getDynamic());
                activity.userInfos.putAll(activity.detail.getUserMap());
                if (activity.adapter == null) {
                    activity.adapter = new WorkAdapter2(activity, activity.contents, activity.userInfos, activity);
                    activity.commentList.setAdapter(activity.adapter);
                }
                // tipIndex keeps the dynamic's comment count, and countText shows the same number.
                activity.tipIndex = activity.detail.getDynamic().getComments();
                activity.countText.setText(activity.tipIndex + "条评论");
                activity.adapter.notifyDataSetChanged();
                activity.refreshTab();
                break;
            case 29:
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyImage.setImageResource(2130838184);
                activity.scrollView.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.GONE);
                activity.moreButton.setVisibility(View.GONE);
                break;
            case 44:
                // Both 43 and 44 make moreButton tappable again; only 44 also shows the failure
                // toast.
                activity.moreButton.setClickable(true);
                ToastUtils.Toastn(activity, "操作失败！");
                break;
            case 43:
                activity.moreButton.setClickable(true);
                break;
            default:
                break;
        }
    }


}
