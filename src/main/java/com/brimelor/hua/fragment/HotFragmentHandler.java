/*
 * Applies HotFragment's network results on the main thread, keyed by message code. Every message
 * first dismisses the loading dialog and ends any pull refresh, so even code 51 from
 * HotRefreshListener, which has no case here, stops the refresh. Codes 28 and 29 handle the
 * hot-page load; 3, 4 and 67 handle the paged tag works. Callbacks must store their data on the
 * fragment before posting, because the handler reads it from the fragment's fields.
 */
package com.brimelor.hua.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaadapter.ModuleListAdapter2;
import com.brimelor.hua.huaadapter.WorkAdapter;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

class HotFragmentHandler extends Handler {

    HotFragmentHandler(HotFragment outer, Looper looper) {
        super(looper);
        this.outer = outer;
    }

    final HotFragment outer;

    @Override
    public void handleMessage(android.os.Message msg) {

        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }

        if (outer.refreshScrollView.isRefreshing()) {
            outer.refreshScrollView.onRefreshComplete();
        }

        switch (msg.what) {

            // Success: the error layout is hidden and the page shown before its parts are filled.
            case 28:
                outer.errorLayout.setVisibility(View.GONE);
                outer.refreshScrollView.setVisibility(View.VISIBLE);

                // A non-empty banner list rebuilds the pager and dots through initBanner; with no
                // banners the area is hidden.
                if (CollectionUtils.isNotEmpty(outer.banners)) {
                    outer.initBanner(outer.banners);
                    outer.bannerContainer.setVisibility(View.VISIBLE);
                } else {
                    if (outer.bannerAdapter != null) {
                        outer.bannerAdapter.notifyDataSetChanged();
                    }
                    outer.bannerContainer.setVisibility(View.GONE);
                }

                // An empty module list leaves the module adapter showing its previous list.
                if (CollectionUtils.isNotEmpty(outer.modules)) {
                    if (outer.moduleAdapter == null) {
                        outer.moduleAdapter = new ModuleListAdapter2(outer.modules, outer.moduleUserMap,
                                outer.getActivity());
                        outer.listView.setAdapter(outer.moduleAdapter);
                    } else {
                        outer.moduleAdapter.setList(outer.modules, outer.moduleUserMap);
                    }
                }

                // Each hot load restarts the tag works from scratch. works and userMap are new,
                // and the adapter is null so that message 3 builds a fresh one; because works is
                // empty, getWork sends no ver.
                if (outer.tagModule != null) {
                    outer.works = new ArrayList<WorkBean>();
                    outer.userMap = new HashMap<Integer, OtherUserInfo>();
                    outer.workAdapter = null;
                    outer.getWork();
                    outer.tagTitle.setText(outer.tagModule.getName());

                }

                break;
            // During a pull refresh the current page stays and only a toast appears; otherwise the
            // page is swapped for the error layout.
            case 29:// 数据加载失败

                if (outer.pullRefreshing) {
                    ToastHelper.nowifiToast(outer.getActivity());
                } else {
                    outer.errorLayout.setVisibility(View.VISIBLE);
                    outer.errorImage.setImageResource(R.drawable.ic_noconnection);

                    outer.refreshScrollView.setVisibility(View.GONE);

                }
                // The adapter receives its current lists again, which makes it redraw.
                if (outer.workAdapter != null) {
                    outer.workAdapter.setList(outer.works, outer.userMap);
                }
                break;
            case 3:// 标签 作品 加载成功

                // The first page creates the adapter in type 0 on singleColumnList; later pages
                // hand it the grown lists through setList.
                if (outer.workAdapter == null) {
                    outer.workAdapter = new WorkAdapter(0, outer.works,
                            outer.userMap, outer.getActivity());
                    outer.singleColumnList.setAdapter(outer.workAdapter);
                    outer.workAdapter.notifyDataSetChanged();
                } else {
                    outer.workAdapter.setList(outer.works, outer.userMap);
                }

                outer.workAdapter.setFrom("hot");
                break;

            // A toast appears only when earlier works are already on screen; a failed first page
            // shows nothing.
            case 4:// 标签作品 加载失败
                if (CollectionUtils.isNotEmpty(outer.works)) {
                    ToastHelper.nowifiToast(outer.getActivity());
                }
                if (outer.workAdapter != null) {
                    outer.workAdapter.setList(outer.works, outer.userMap);
                }
                break;

            // Reached when a successful works reply has no rows.
            case 67:// 标签作品 没有更多
                ToastHelper.noMore(outer.getActivity());
                if (outer.workAdapter != null) {
                    outer.workAdapter.setList(outer.works, outer.userMap);
                }
                break;
            default:
                break;

        }
    }
}
