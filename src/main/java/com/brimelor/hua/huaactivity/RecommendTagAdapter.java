/*
 * Renders each recommended tag string as a TextView inflated from a layout resource.
 */
package com.brimelor.hua.huaactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.TagAdapter;

import java.util.List;

class RecommendTagAdapter extends TagAdapter<String> {

    final PaintUploadActivity activity;

    RecommendTagAdapter(PaintUploadActivity paint_upload_activity, List list) {
        super(list);
        activity = paint_upload_activity;
    }

    public View getView(FlowLayout flowlayout, int i, String s) {
        // Inflating with recommendTagLayout as parent but not attached gives the view that
        // parent's layout params and leaves adding it to the FlowLayout.
        TextView textview = (TextView)LayoutInflater.from(activity.getApplicationContext()).inflate(0x7f0300aa, activity.recommendTagLayout, false);
        textview.setText(s);
        return textview;
    }
}
