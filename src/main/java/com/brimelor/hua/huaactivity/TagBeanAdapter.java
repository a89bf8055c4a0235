/*
 * Builds one view per TagBean for a FlowLayout: a TextView inflated from R.layout.selected_tag
 * showing getDescr. Because attachToRoot is false, classTagLayout only supplies layout params and
 * the view is returned unattached.
 */
package com.brimelor.hua.huaactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.TagBean;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.TagAdapter;

import java.util.List;

class TagBeanAdapter extends TagAdapter<TagBean> {
    final SendImageTextActivity activity;

    TagBeanAdapter(SendImageTextActivity sendImageTextActivity, List list) {
        super(list);
        activity = sendImageTextActivity;
    }

    public View getView(FlowLayout flowLayout, int i, TagBean tagBean) {
        TextView textView = (TextView) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.selected_tag, activity.classTagLayout, false);
        textView.setText(tagBean.getDescr());
        return textView;
    }
}
