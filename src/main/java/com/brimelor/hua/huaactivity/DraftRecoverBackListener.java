/*
 * Click handler that closes the draft-recover screen by finishing its activity, so nothing else on
 * the screen is touched.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class DraftRecoverBackListener implements View.OnClickListener {
    final DraftRecoverActivity activity;

    DraftRecoverBackListener(final DraftRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
