/*
 * Handles the server reply to saving a comment on the detail screen. A reply whose parsed
 * isSuccess is true clears the input on the UI thread, empties the comment list and user map, and
 * reloads comments. A network failure or an unsuccessful reply sends message 16 to the activity
 * handler.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class CommentSaveCallback extends AsyncResponseHandler
{

    final ProDetailTwoActivity activity;

    CommentSaveCallback(ProDetailTwoActivity pro_detail_two_activity)
    {
        activity = pro_detail_two_activity;
    }

    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        activity.handler.sendEmptyMessage(16);
    }

    public void onSuccess(int i, String s)
    {
        super.onSuccess(i, s);
        if (ApiReporter.parseObject(s, BaseApi.class, "http://api.sketchapp.example/comment/v2/save/").isSuccess())
        {
            activity.runOnUiThread(new ClearCommentRunnable(this));
            // Both collections are emptied before loadComments, so the reload starts from an empty
            // list and does not append to the old comments.
            activity.comments.clear();
            activity.userInfoMap.clear();
            activity.loadComments();
            return;
        } else
        {
        	activity.handler.sendEmptyMessage(16);
        	return;
        }
    }
}
