/*
 * Runs on the UI thread from CommentSaveCallback after a successful save and changes the
 * activity's comment views directly.
 */
package com.brimelor.hua.huaactivity;

//
// resets the comment input after a comment was saved
//
class ClearCommentRunnable implements Runnable {

    final CommentSaveCallback callback;

    ClearCommentRunnable(CommentSaveCallback comment_save_callback) {
        callback = comment_save_callback;
    }

    public void run() {
        // The typed text is cleared and the hint is set again from a string resource.
        callback.activity.commentInput.setText("");
        callback.activity.commentInput.setHint(callback.activity.getResources().getText(0x7f080064));
        // Sending is allowed again; ProDetailHandler's message 16 does the same after a failed
        // save.
        callback.activity.sendImage.setClickable(true);
    }
}
