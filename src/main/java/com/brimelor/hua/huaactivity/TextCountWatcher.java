/*
 * After each edit, updates SendImageTextActivity's hintView with the number of characters left
 * before maxLength. Once the text is too long, it shows a minus count in another colour.
 */
package com.brimelor.hua.huaactivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.brimelor.hua.R;

class TextCountWatcher implements TextWatcher {
    final SendImageTextActivity activity;

    TextCountWatcher(SendImageTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With maxLength 140, a 150-character text shows "-10" in the over-limit colour, 100
        // characters shows "40" in the hint colour, and exactly 140 shows "0".
        if (editable.length() > this.activity.maxLength) {
            this.activity.hintView.setTextColor(this.activity.getResources().getColor(2131034292));
            TextView tv = this.activity.hintView;
            StringBuilder sb = new StringBuilder("-");
            sb.append(editable.length() - this.activity.maxLength);
            tv.setText(sb.toString());

            return;
        }
        this.activity.hintView.setTextColor(this.activity.getResources().getColor(R.color.common_hint_color));
        TextView tv2 = this.activity.hintView;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.activity.maxLength - editable.length());
        tv2.setText(sb2.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
