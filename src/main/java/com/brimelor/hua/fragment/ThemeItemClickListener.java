/*
 * Opens ThemeDetailActivity for a tapped theme after logging an analytics event, passing the
 * theme's id and name.
 */
package com.brimelor.hua.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.bean.HuaThemeBean;
import com.brimelor.hua.huaactivity.ThemeDetailActivity;
import com.umeng.analytics.MobclickAgent;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final SquareFragment owner;

    ThemeItemClickListener(SquareFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(this.owner.getActivity(), "guangchang_zhuti");
        Intent intent = new Intent(this.owner.getActivity(), ThemeDetailActivity.class);
        // The click position indexes owner.themes directly, so the list must show no rows ahead of
        // the themes.
        intent.putExtra("themeId", this.owner.themes.get(position).getId());
        intent.putExtra("themeName", this.owner.themes.get(position).getName());
        this.owner.startActivity(intent);
    }
}
