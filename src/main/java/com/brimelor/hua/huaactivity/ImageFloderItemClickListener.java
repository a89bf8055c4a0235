/*
 * Picks an image from the current folder. The clicked position indexes fileNames, the name is
 * joined to currentDir's absolute path, and the path is returned under the extra key "path" with
 * result code 1 before the activity finishes.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ImageFloderItemClickListener implements AdapterView.OnItemClickListener {
    final ImageFloderActivity activity;

    ImageFloderItemClickListener(final ImageFloderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filePath = this.activity.currentDir.getAbsolutePath() + "/" + this.activity.fileNames.get(position);
        this.activity.intent = new Intent();
        this.activity.intent.putExtra("path", filePath);
        this.activity.setResult(1, this.activity.intent);
        this.activity.finish();
    }
}
