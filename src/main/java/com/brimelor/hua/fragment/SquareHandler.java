/*
 * Handles SquareFragment's load results on the main Looper. Whatever the code, every message first
 * ends any running pull-to-refresh and dismisses the LoadingDialog, so neither stays up after a
 * reply.
 */
package com.brimelor.hua.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaadapter.ModuleListAdapter3;
import com.brimelor.hua.huaadapter.ThemeAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

class SquareHandler extends Handler {
    final SquareFragment owner;

    SquareHandler(SquareFragment owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.owner.refreshScrollView.isRefreshing()) {
            this.owner.refreshScrollView.onRefreshComplete();
        }
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        switch (message.what) {
            case 28:
                owner.errorLayout.setVisibility(View.GONE);
                owner.refreshScrollView.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(owner.hotBean.getBannerList())) {
                    owner.showBanners(owner.hotBean.getBannerList());
                    owner.bannerContainer.setVisibility(View.VISIBLE);
                } else {
                    if (owner.bannerAdapter != null) {
                        owner.bannerAdapter.notifyDataSetChanged();
                    }
                    owner.bannerContainer.setVisibility(View.GONE);
                }
                if (CollectionUtils.isNotEmpty(owner.hotBean.getModuleList())) {
                    // A new ModuleListAdapter3 is set on every successful load; an empty module
                    // list leaves the previous adapter in place.
                    owner.moduleListView.setAdapter(new ModuleListAdapter3(owner.hotBean.getModuleList(), owner.hotBean.getUserMap(), owner.getActivity()));
                }

                // Themes are requested only after the plaza data succeeds, so a plaza failure
                // leaves the theme list as it was.
                owner.loadThemes();
                break;
            case 29:
                // During a refresh the existing page stays and only a toast shows; otherwise the
                // page is replaced by the error layout.
                if (owner.refreshing) {
                    ToastHelper.nowifiToast(owner.getActivity());
                } else {
                    owner.errorLayout.setVisibility(View.VISIBLE);
                    owner.errorImage.setImageResource(2130838183);
                    owner.refreshScrollView.setVisibility(View.GONE);
                }
                break;
            case 67:
                ToastHelper.noMore(owner.getActivity());
                break;
            case 52:
                // The theme adapter is created on the first page and only notified afterwards,
                // since it holds the themes list itself.
                if (owner.themeAdapter == null) {
                    owner.themeAdapter = new ThemeAdapter(owner.getActivity(), owner.themes, 2130903208);
                    owner.themeListView.setAdapter(owner.themeAdapter);
                } else {
                    owner.themeAdapter.notifyDataSetChanged();
                }
                break;
            case 51:
                // A theme-page failure toasts only when themes are already shown; with none, it
                // stays silent.
                if (CollectionUtils.isNotEmpty(owner.themes)) {
                    ToastHelper.nowifiToast(owner.getActivity());
                }
                break;
        }
    }
}
