/*
 * Redraws ThemeDetailActivity's work list after a like or comment refresh; it does nothing while
 * workAdapter is null.
 */
package com.brimelor.hua.huaactivity;

class NotifyAdapterRunnable implements Runnable {
    final LikeCommentCallback2 owner;

    NotifyAdapterRunnable(LikeCommentCallback2 likeCommentCallback2) {
        owner = likeCommentCallback2;
    }

    public void run() {
        if (owner.activity.workAdapter != null) {
            owner.activity.workAdapter.notifyDataSetChanged();
        }
    }
}
