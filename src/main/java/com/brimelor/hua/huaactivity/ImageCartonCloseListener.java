/*
 * Adapts the ColorProvider callback into a close action: when getColor is invoked, the image
 * viewer activity finishes.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.ColorProvider;

class ImageCartonCloseListener implements ColorProvider {
    final ImageCartonActivity activity;

    ImageCartonCloseListener(final ImageCartonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getColor() {
        this.activity.finish();
    }
}
