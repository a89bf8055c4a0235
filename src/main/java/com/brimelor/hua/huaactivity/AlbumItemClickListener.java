/*
 * Turns a tap on an album grid cell into a tracing session. It logs an analytics event, builds a
 * DrawBean for the chosen local image, opens LMDSDrawingBoardActivity and finishes
 * SendComicActivity behind it.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.canves.DrawBean;
import com.umeng.analytics.MobclickAgent;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final SendComicActivity activity;

    AlbumItemClickListener(SendComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(this.activity, "linmo_xiangce");
        // The path joins albumDir with the file name at the tapped position, so albumFiles must
        // hold names inside albumDir, in the grid's order.
        String path = this.activity.albumDir.getAbsolutePath() + "/" + this.activity.albumFiles.get(position);
        DrawBean bean = new DrawBean();
        // Stencil id 0 with a local path and the source ALBUM sets this apart from the template
        // path in ComicItemClickListener, which sets a real id and an image URL.
        bean.setStencilID(0L);
        bean.setStenicLocalPath(path);
        bean.setFrom("ALBUM");
        bean.setType("TRACING");
        this.activity.cameraIntent = new Intent(this.activity, LMDSDrawingBoardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("draw", bean);
        this.activity.cameraIntent.putExtras(bundle);
        this.activity.startActivity(this.activity.cameraIntent);
        this.activity.finish();
    }
}
