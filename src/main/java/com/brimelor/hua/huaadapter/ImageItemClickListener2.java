/*
 * Opens ImageCartonActivity when a picture in a work's grid is tapped. It passes the row's unsplit
 * url string, its suffix and the tapped cell's position as extras, so the target screen can start
 * at that picture.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.huaactivity.ImageCartonActivity;

class ImageItemClickListener2 implements AdapterView.OnItemClickListener {
    final WorkContentAdapter owner;
    private final String url;
    private final String suffix;

    ImageItemClickListener2(WorkContentAdapter workContentAdapter, String urls, String suffix) {
        owner = workContentAdapter;
        url = urls;
        this.suffix = suffix;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap replaces the owner's shared intent field, so that field only holds the last
        // launch.
        owner.intent = new Intent();
        owner.intent.putExtra("url", url);
        owner.intent.putExtra("position", position);
        owner.intent.putExtra("suffix", suffix);
        owner.intent.setClass(owner.context, ImageCartonActivity.class);
        owner.context.startActivity(owner.intent);
    }

}
