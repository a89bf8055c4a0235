/*
 * Receives the image-load result for one viewer page. A non-null bitmap is shown in that page's
 * SubsamplingScaleImageView and stored in the activity's bitmaps array at the page's position.
 * Cancelled, failed and started events are ignored, so a failed load leaves both the view and the
 * slot unchanged.
 */
package com.brimelor.hua.huaactivity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.brimelor.hua.view.largeview.ImageSource;
import com.brimelor.hua.view.largeview.SubsamplingScaleImageView;

class ImageLoadListener implements ImageLoadingListener {
    final ImageCartonActivity activity;
    private final SubsamplingScaleImageView imageView;
    private final int position;

    ImageLoadListener(final ImageCartonActivity activity, final SubsamplingScaleImageView imageView, final int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setImage(ImageSource.bitmap(bitmap));
            // The original-image task later overwrites this same slot for the page.
            this.activity.bitmaps[this.position] = bitmap;
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
    }

    @Override
    public void onLoadingStarted(String imageUrl, View view) {
    }
}
