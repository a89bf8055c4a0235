/*
 * First step of liking a work. When the like reply parses as successful, the like list for workId
 * is requested with the user's uid and handed to LikeListCallback along with the same list
 * position. A network failure or an unsuccessful reply sends message 12, which shows a toast.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.ApiReporter;

class LikeCallback extends AsyncResponseHandler {

    final ProDetailTwoActivity activity;
    /**
     * Id appended to the like-list URL.
     */
    private final long workId;
    /**
     * Index into activity.workContents that LikeListCallback later updates.
     */
    private final int position;

    LikeCallback(ProDetailTwoActivity pro_detail_two_activity, long pid, int i) {
        activity = pro_detail_two_activity;
        workId = pid;
        position = i;
    }

    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        activity.handler.sendEmptyMessage(12);
    }

    public void onSuccess(int i, String s) {
        super.onSuccess(i, s);
        if (ApiReporter.parseObject(s, BaseApi.class, "http://api.sketchapp.example/like/v3/").isSuccess()) {
        	RequestParams requestparams = new RequestParams();
        	requestparams.put("uid", (new StringBuilder(String.valueOf(UserSession.uid))).toString());
        	AppState.uploadQueue.get((new StringBuilder("http://api.sketchapp.example/like/v3/smallList/l2/")).append(workId).toString(), requestparams, new LikeListCallback(this, position));
        } else {
        	activity.handler.sendEmptyMessage(12);
        }
    }
}
