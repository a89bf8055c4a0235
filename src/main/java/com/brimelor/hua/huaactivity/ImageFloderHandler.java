/*
 * Reacts to any message, whatever its code, by closing the loading dialog, then showing the
 * images, then opening the folder popup, in that order.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;

class ImageFloderHandler extends Handler {
    final ImageFloderActivity activity;

    ImageFloderHandler(final ImageFloderActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        this.activity.loadingDialog.dismiss();
        this.activity.showImages();
        this.activity.showDirPopup();
    }
}
