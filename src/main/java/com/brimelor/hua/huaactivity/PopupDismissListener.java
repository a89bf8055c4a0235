/*
 * When the folder popup closes, hides SendComicActivity's popupArrow and turns pickerIcon back to
 * the down-arrow drawable.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.PopupWindow;

import com.brimelor.hua.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SendComicActivity activity;

    PopupDismissListener(SendComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.popupArrow.setVisibility(View.GONE);
        this.activity.pickerIcon.setImageResource(R.drawable.pro_arrow_down);
    }
}
