/*
 * Byte-download callback for a page's full original image. On success it passes the bytes, the
 * image view and the button to an OriginalImageShowTask run on the activity's UI thread. onFailure
 * is not overridden here, so failures go to ByteResponseHandler.
 */
package com.brimelor.hua.huaactivity;

import android.widget.Button;

import com.brimelor.hua.original.asny.ByteResponseHandler;
import com.brimelor.hua.view.largeview.SubsamplingScaleImageView;

class OriginalDownloadCallback extends ByteResponseHandler {
    final OriginalDownloadClickListener clickListener;
    /** The page that asked for the original, read when the download starts. */
    final int position;
    private final Button button;
    private final SubsamplingScaleImageView imageView;

    OriginalDownloadCallback(final OriginalDownloadClickListener clickListener, final SubsamplingScaleImageView imageView, final Button button) {
        this.clickListener = clickListener;
        this.position = clickListener.activity.currentPosition;
        this.imageView = imageView;
        this.button = button;
    }

    public void onSuccess(byte[] bitmapBytes) {
        super.onSuccess(bitmapBytes);
        this.clickListener.activity.runOnUiThread(new OriginalImageShowTask(this, bitmapBytes, this.imageView, this.button));
    }
}
