/*
 * Runs after descText has been laid out, so getLineCount is valid. It stores that count on the
 * activity and then lets MaxLinesRunnable apply the five-line cap on the UI thread.
 */
package com.brimelor.hua.huaactivity;

class BannerLineCountRunnable implements Runnable {
    final ThemeDetailHandler owner;

    BannerLineCountRunnable(ThemeDetailHandler themeDetailHandler) {
        owner = themeDetailHandler;
    }

    public void run() {
        owner.activity.lineCount = owner.activity.descText.getLineCount();
        owner.activity.runOnUiThread(new MaxLinesRunnable(this));
    }
}
