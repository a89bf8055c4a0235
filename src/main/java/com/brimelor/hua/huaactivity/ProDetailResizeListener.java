/*
 * Sets ProDetailTwoActivity's isBusy from layout resizes: true when the height stays the same or
 * grows, false when it shrinks. The comment tap handler then reads the flag.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.view.OnResizeListener;

class ProDetailResizeListener implements OnResizeListener {
    final ProDetailTwoActivity activity;

    ProDetailResizeListener(ProDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnResize(int width, int height, int oldWidth, int oldHeight) {
        if (height >= oldHeight) {
            activity.isBusy = true;
        } else {
            activity.isBusy = false;
        }

    }
}
