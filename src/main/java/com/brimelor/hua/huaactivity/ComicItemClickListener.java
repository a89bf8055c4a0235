/*
 * Opens the drawing board to trace an official template. The tapped row of the activity's
 * comicRows becomes a DrawBean carrying the template id and image URL, passed in a Bundle under
 * the key "draw".
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.bean.CopyComicRowBean;
import com.brimelor.hua.canves.DrawBean;
import com.umeng.analytics.MobclickAgent;

class ComicItemClickListener implements AdapterView.OnItemClickListener {
    final SendComicHandler parent;

    ComicItemClickListener(SendComicHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(this.parent.activity, "linmo_guanfang");
        // position indexes comicRows directly and is read at tap time, so the grid must show that
        // list in the same order, unfiltered.
        CopyComicRowBean comicRowBean = this.parent.activity.comicRows.get(position);
        DrawBean drawBean = new DrawBean();
        drawBean.setStencilID(comicRowBean.getId());
        drawBean.setStenicUrl(comicRowBean.getImgHURL());
        drawBean.setFrom("TEMP");
        drawBean.setType("TRACING");
        this.parent.activity.cameraIntent = new Intent(this.parent.activity,
                LMDSDrawingBoardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("draw", drawBean);
        this.parent.activity.cameraIntent.putExtras(bundle);
        // Unlike AlbumItemClickListener, the activity is not finished here, so going back returns
        // to the template grid.
        this.parent.activity.startActivity(this.parent.activity.cameraIntent);
    }
}
