/*
 * Applies a delete reply on the UI thread. On success it removes the row at the saved position,
 * refreshes workAdapter and rewrites emptyText as the new count followed by a comments label.
 * Otherwise it shows a delete-failed toast.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ToastUtils;

class DeleteCommentResultRunnable implements Runnable {
    final DeleteCommentCallback parent;
    private final BaseApi api;
    private final int position;

    DeleteCommentResultRunnable(DeleteCommentCallback parent, BaseApi api, int position) {
        this.parent = parent;
        this.api = api;
        this.position = position;
    }

    @Override
    public void run() {
        if (api.isSuccess()) {
            // Because position is an int, this calls the remove-by-index overload rather than the
            // remove-by-object one.
            parent.owner.activity.comments.remove(position);
            parent.owner.activity.workAdapter.notifyDataSetChanged();
            // pageIndex holds the comment total, and is reduced by one for each deleted comment
            // before the label is updated.
            parent.owner.activity.pageIndex--;
            parent.owner.activity.emptyText.setText(new StringBuilder(String.valueOf(parent.owner.activity.pageIndex)).append("条评论").toString());
        } else {
            ToastUtils.showBasicToast("删除失败", parent.owner.activity.toast, parent.owner.activity);
        }
    }
}
