/*
 * Builds one view per string for a FlowLayout by inflating R.layout.selected_tag as a TextView.
 * Because attachToRoot is false, recommendTagLayout only supplies layout params and the view is
 * returned unattached.
 */
package com.brimelor.hua.huaactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.TagAdapter;

import java.util.List;

class SelectedTagAdapter2 extends TagAdapter<String> {
    final SendImageTextActivity activity;

    SelectedTagAdapter2(SendImageTextActivity sendImageTextActivity, List list) {
        super(list);
        activity = sendImageTextActivity;
    }

    public View getView(FlowLayout flowLayout, int i, String str) {
        TextView textView = (TextView) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.selected_tag, activity.recommendTagLayout, false);
        textView.setText(str);
        return textView;
    }
}
