/*
 * Runs on the UI thread and writes the captured count into countText with the comments suffix; for
 * example, 12 gives "12条评论".
 */
package com.brimelor.hua.huaactivity;

class CommentCountUpdater implements Runnable {

    private final int count;
    final CommentCountCallback callback;

    CommentCountUpdater(CommentCountCallback callback, int count) {
        this.callback = callback;
        this.count = count;
    }

    @Override
    public void run() {
        callback.activity.countText.setText(count + "条评论");
    }
}
