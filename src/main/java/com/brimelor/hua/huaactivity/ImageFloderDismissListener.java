/*
 * When the folder popup is dismissed, overlayView is hidden and arrowView is switched back to the
 * down-arrow drawable.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.PopupWindow;

import com.brimelor.hua.R;

class ImageFloderDismissListener implements PopupWindow.OnDismissListener {
    final ImageFloderActivity activity;

    ImageFloderDismissListener(final ImageFloderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.overlayView.setVisibility(View.GONE);
        this.activity.arrowView.setImageResource(R.drawable.cirular_arrow_down);
    }
}
