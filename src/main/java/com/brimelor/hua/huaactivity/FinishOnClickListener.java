/*
 * Click listener that closes the OriginalActivity it was created for.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class FinishOnClickListener implements android.view.View.OnClickListener {

    final OriginalActivity activity;

    FinishOnClickListener(OriginalActivity original_activity) {
        activity = original_activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
