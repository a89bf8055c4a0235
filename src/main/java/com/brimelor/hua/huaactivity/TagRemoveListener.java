/*
 * Removes the tag at its captured position from SendImageTextActivity's tags, then has the tag
 * adapter refresh its views.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class TagRemoveListener implements View.OnClickListener {
    final ImageTextTagAdapter adapter;
    private final int position;

    TagRemoveListener(ImageTextTagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.tags.remove(this.position);
        adapter.notifyDataChanged();
    }
}
