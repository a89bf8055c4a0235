/*
 * Runs on the UI thread once an original arrives and writes into the activity's bitmaps array at
 * the callback's position. An image within the texture limit is shown straight from the decoded
 * bitmap. One beyond it is first written to a fixed file in the drawing folder and shown by URI.
 * The button is hidden only when display succeeds.
 */
package com.brimelor.hua.huaactivity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES10;
import android.view.View;
import android.widget.Button;

import com.brimelor.hua.common.AppState;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.view.largeview.ImageSource;
import com.brimelor.hua.view.largeview.SubsamplingScaleImageView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Decodes the downloaded original into the bitmap slot of the page that asked for it and shows it.
 * On empty data or an error it shows the button again instead.
 */
class OriginalImageShowTask implements Runnable {
    final OriginalDownloadCallback callback;
    private final byte[] imageBytes;
    private final Button button;
    private final SubsamplingScaleImageView imageView;

    OriginalImageShowTask(final OriginalDownloadCallback callback, final byte[] imageBytes, final SubsamplingScaleImageView imageView, final Button button) {
        this.callback = callback;
        this.imageBytes = imageBytes;
        this.imageView = imageView;
        this.button = button;
    }

    @Override
    public void run() {
        // An empty array counts as a failed download, and the button comes back with its
        // view-original label so it can be pressed again.
        if (this.imageBytes.length == 0) {
            this.button.setVisibility(View.VISIBLE);
            this.button.setText("查看原图");
            return;
        }
        try {
            // Every large original uses the same file name, so each one overwrites the last.
            String tempImagePath = AppState.drawingDir + "/huapp.jpg";
            InputStream dataInput = new ByteArrayInputStream(this.imageBytes);
            this.callback.clickListener.activity.bitmaps[this.callback.position] = BitmapFactory.decodeStream(dataInput);
            int[] maxSizeHolder = new int[1];
            // 3379 is GL_MAX_TEXTURE_SIZE; larger images are shown from a temporary file instead
            GLES10.glGetIntegerv(3379, maxSizeHolder, 0);
            // The threshold is at least 2048: a reported limit of 0 gives 2048, and 4096 gives
            // 4096. A 3000×2000 image is shown as a bitmap under 4096 but goes through the file
            // under 2048.
            int maxTextureSize = Math.max(2048, maxSizeHolder[0]);
            // decodeStream returns null for data it cannot decode; reading that bitmap's size then
            // throws, and the catch restores the button.
            if (this.callback.clickListener.activity.bitmaps[this.callback.position].getHeight() > maxTextureSize || this.callback.clickListener.activity.bitmaps[this.callback.position].getWidth() > maxTextureSize) {
                this.imageView.setImage(ImageSource.uri(Uri.fromFile(FileUtils2.getFileFromBytes(this.imageBytes, tempImagePath))));
            } else {
                this.imageView.setImage(ImageSource.bitmap(this.callback.clickListener.activity.bitmaps[this.callback.position]));
            }
            this.button.setVisibility(View.GONE);
        } catch (Exception e) {
            this.button.setVisibility(View.VISIBLE);
            this.button.setText("查看原图");
            e.printStackTrace();
        }
    }
}
