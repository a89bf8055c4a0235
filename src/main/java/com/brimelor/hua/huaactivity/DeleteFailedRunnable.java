/*
 * Shows the delete-failed toast in ProDetailTwoActivity after a comment-delete request fails to
 * complete.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.common.ToastUtils;

class DeleteFailedRunnable implements Runnable {
    final DeleteCommentCallback parent;

    DeleteFailedRunnable(DeleteCommentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showBasicToast("删除失败", parent.owner.activity.toast, parent.owner.activity);
    }
}
