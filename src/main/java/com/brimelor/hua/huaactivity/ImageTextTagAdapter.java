/*
 * Builds the chip views for the tags chosen in SendImageTextActivity. Each tag is inflated from
 * pro_tag_item, shows its tagName on the button and gets a remove icon wired to TagRemoveListener
 * for its position.
 */
package com.brimelor.hua.huaactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brimelor.hua.R;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.TagAdapter;

import java.util.List;

class ImageTextTagAdapter extends TagAdapter<SelectedTag> {
    final SendImageTextActivity activity;

    ImageTextTagAdapter(SendImageTextActivity activity, List tags) {
        super(tags);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, SelectedTag selectedTag) {
        // Passing selectedTagLayout as parent with attachToRoot false gives the root layout params
        // for that parent without adding the view to it.
        View view = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.pro_tag_item, this.activity.selectedTagLayout, false);
        Button btn = (Button) view.findViewById(R.id.pro_tag_btn);
        ImageView iv = (ImageView) view.findViewById(R.id.btn_remove);
        btn.setText(selectedTag.tagName);
        iv.setOnClickListener(new TagRemoveListener(this, position));
        return view;
    }
}
