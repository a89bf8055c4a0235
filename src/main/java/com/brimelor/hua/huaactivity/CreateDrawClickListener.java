/*
 * Starts a new drawing from a pager page. The clicked page picks BLANK or BOX as the draw type,
 * and a single empty floor is attached as JSON. The DrawBean is then passed to BlankDrawnActivity
 * and the current screen is closed.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.canves.BlankDrawnActivity;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

class CreateDrawClickListener implements android.view.View.OnClickListener {

    final OriginalPagerAdapter owner;
    private final int index;

    CreateDrawClickListener(OriginalPagerAdapter original_pager_adapter, int i) {
        owner = original_pager_adapter;
        index = i;
    }

    public void onClick(View view) {
        DrawBean drawBean = new DrawBean();
        drawBean.setFrom("CREATION");
        // The page index is wrapped onto colorNames using initialPage as the modulus; with
        // initialPage 4, page 9 reads entry 1. Only an entry equal to the fixed string gives the
        // BLANK type.
        if (owner.activity.colorNames.get(index % owner.activity.initialPage).equals("\u767D\u5E03"))
        {
            MobclickAgent.onEvent(owner.activity.getApplication(), "faqi_chaungzuo_yuanchuang");
            drawBean.setType("BLANK");
        } else
        {
            MobclickAgent.onEvent(owner.activity.getApplication(), "faqi_chaungzuo_sige");
            drawBean.setType("BOX");
        }
        FloorBean floorbean = new FloorBean();
        floorbean.setFloorType(1);
        floorbean.setFloorMd5("");
        floorbean.setLocalPath("");
        // The floor work is a JSON array holding one floor of type 1 with an empty md5 and an
        // empty local path.
        ArrayList arraylist = new ArrayList();
        arraylist.add(floorbean);
        drawBean.setFloorWrok(JSONObject.toJSONString(arraylist));
        Intent intent = new Intent(owner.activity, BlankDrawnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("draw", drawBean);
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
        // Finishing right after starting the canvas takes this screen off the back stack.
        owner.activity.finish();
    }
}
