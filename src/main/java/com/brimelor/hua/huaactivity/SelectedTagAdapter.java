/*
 * Renders the entries of activity.labels, each as a button with the tag text and an optional
 * remove icon.
 */
package com.brimelor.hua.huaactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.TagAdapter;

import java.util.List;

class SelectedTagAdapter extends TagAdapter<com.brimelor.hua.huaactivity.TagItem> {

    final PaintUploadActivity activity;

    SelectedTagAdapter(PaintUploadActivity paint_upload_activity, List list) {
        super(list);
        activity = paint_upload_activity;
    }

    public View getView(FlowLayout flowlayout, int i, TagItem tagitem) {
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(0x7f03007d, activity.labelTagLayout, false);
        Button button = (Button)view.findViewById(0x7f07022e);
        ImageView imageview = (ImageView)view.findViewById(0x7f07022f);
        button.setText(tagitem.text);
        // Only selected items, which TagClickListener creates, get the remove icon, bound to this
        // position. Labels added unselected by LabelsCallback cannot be removed here.
        if (tagitem.selected)
        {
            imageview.setVisibility(View.VISIBLE);
            imageview.setOnClickListener(new RemoveTagClickListener(this, i));
        } else
        {
            imageview.setVisibility(View.GONE);
        }
        return view;
    }
}
