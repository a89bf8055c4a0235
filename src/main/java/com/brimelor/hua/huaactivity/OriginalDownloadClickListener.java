/*
 * Starts loading the current page's original when its button is pressed. The label switches to a
 * downloading text, and titles[currentPosition] is passed to AppState.uploadQueue.get with a new
 * OriginalDownloadCallback.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.Button;

import com.brimelor.hua.common.AppState;
import com.brimelor.hua.view.largeview.SubsamplingScaleImageView;

class OriginalDownloadClickListener implements View.OnClickListener {
    final ImageCartonActivity activity;
    private final Button button;
    private final SubsamplingScaleImageView imageView;

    OriginalDownloadClickListener(final ImageCartonActivity activity, final Button button, final SubsamplingScaleImageView imageView) {
        this.activity = activity;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        this.button.setText("下载中...");
        // The callback is created here, so the page it fills is the one current at click time.
        AppState.uploadQueue.get(this.activity.titles[this.activity.currentPosition], new OriginalDownloadCallback(this, this.imageView, this.button));
    }
}
