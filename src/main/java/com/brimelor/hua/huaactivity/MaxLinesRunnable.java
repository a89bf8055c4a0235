/*
 * Collapses long theme descriptions. More than five laid-out lines shows expandButton and caps
 * descText at five; for example, 7 lines shows the button and 5 lines hides it.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class MaxLinesRunnable implements Runnable {
    final BannerLineCountRunnable owner;

    MaxLinesRunnable(BannerLineCountRunnable bannerLineCountRunnable) {
        owner = bannerLineCountRunnable;
    }

    public void run() {
        if (owner.owner.activity.lineCount > 5) {
            owner.owner.activity.expandButton.setVisibility(View.VISIBLE);
            owner.owner.activity.descText.setMaxLines(5);
            return;
        }
        owner.owner.activity.expandButton.setVisibility(View.GONE);
    }
}
