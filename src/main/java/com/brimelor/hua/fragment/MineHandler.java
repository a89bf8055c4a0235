/*
 * Applies data that the callbacks left on MineOpusFragment to its views, on the looper of the
 * thread that created the fragment.
 */
package com.brimelor.hua.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.common.ImageOptions;

/**
 * 1: 昵称和头像已取到; 30: 未读消息总数, 超过 99 显示 "99+", 为 0 时隐藏。
 */
class MineHandler extends Handler {
    final MineOpusFragment fragment;

    MineHandler(MineOpusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages can arrive after the fragment's view is gone; returning here skips writing into
        // views that are no longer shown.
        if (fragment.getView() == null) {
            return;
        }
        if (msg.what == 1) {
            fragment.nicknameView.setText(fragment.basicInfo.getNickname());
            CrashApplication.imageLoader.displayImage(fragment.basicInfo.getPortrait(),
                    fragment.portraitView, ImageOptions.roundedLargeOptions);
        } else if (msg.what == 30) {
            // The total sums likes, comments and follows: 60 + 30 + 20 = 110 shows "99+", 0 + 0 +
            // 0 hides the badge.
            int count = fragment.messCenterBean.getLikes() + fragment.messCenterBean.getComments()
                    + fragment.messCenterBean.getFollows();
            fragment.messageCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            fragment.messageCountView.setText(count > 99 ? "99+" : count + "");
        }
    }
}
