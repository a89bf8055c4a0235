/*
 * Answers the counts request that MineOpusFragment starts on each resume: errors are ignored, and
 * a successful result is handed to UpdateCountsRunnable on the UI thread.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.AppendsBean;
import com.brimelor.hua.http.callback.ResponseCallback;
import com.squareup.okhttp.Request;

/**
 * 我的标签的粉丝、获赞、关注数; 失败时保留原来的数字。
 */
class AppendsCallback extends ResponseCallback<AppendsBean> {
    final MineOpusFragment fragment;

    AppendsCallback(MineOpusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(AppendsBean bean) {
        // Once the fragment is detached getActivity returns null, and the update is skipped.
        if (bean.isSuccess() && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new UpdateCountsRunnable(this, bean));
        }
    }
}
