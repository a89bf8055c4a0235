/*
 * Click handler that finishes UserAgreementActivity, closing the agreement screen.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final UserAgreementActivity activity;

    CloseClickListener(UserAgreementActivity userAgreementActivity) {
        activity = userAgreementActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
