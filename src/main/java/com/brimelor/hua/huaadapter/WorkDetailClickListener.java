/*
 * Opens WorkDetailActivity for an item in a ModuleGridAdapter's grid, passing the item's type as
 * "type" and its id as "did". This happens only for the "tracing" and "huapic" types; taps on any
 * other type, including a null one, do nothing because StringUtils.equals returns false for null.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.bean.ModuleListDatas;
import com.brimelor.hua.huaactivity.WorkDetailActivity;

import org.apache.commons.lang3.StringUtils;

class WorkDetailClickListener implements View.OnClickListener {
    private final ModuleListDatas data;
    final ModuleGridAdapter owner;
    private final String type;

    WorkDetailClickListener(ModuleGridAdapter moduleGridAdapter, String type, ModuleListDatas data) {
        owner = moduleGridAdapter;
        this.type = type;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.equals(type, "tracing") || StringUtils.equals(type, "huapic")) {
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("did", data.getId());
            intent.setClass(owner.context4, WorkDetailActivity.class);
            owner.context4.startActivity(intent);
        }
    }
    
    

}
