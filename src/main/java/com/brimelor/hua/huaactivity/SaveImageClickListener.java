/*
 * Click handler bound to one viewer page that calls the activity's saveimg with the position fixed
 * at construction, not the page current at click time.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener {
    final ImageCartonActivity activity;
    private final int position;

    SaveImageClickListener(final ImageCartonActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveimg(this.position);
    }
}
