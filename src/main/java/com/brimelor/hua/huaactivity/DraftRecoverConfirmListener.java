/*
 * Positive-button handler for a recover confirmation dialog. It remembers the chosen grid position
 * and, on click, asks the activity to fetch that item's detail through accessFetchDetail.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class DraftRecoverConfirmListener implements DialogInterface.OnClickListener {
    final DraftRecoverActivity activity;
    private final int position;

    DraftRecoverConfirmListener(final DraftRecoverActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DraftRecoverActivity.accessFetchDetail(this.activity, this.position);
    }
}
