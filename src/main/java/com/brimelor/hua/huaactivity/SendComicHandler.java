/*
 * Applies SendComicActivity's UI updates for the message codes its loaders post. The codes are 3
 * when the album scan ends, 28 and 29 for the first template page, 30 and 31 for later pages, 8
 * when no more pages exist, and 40 when a pull-down finds no network. Every case except 3 ends a
 * running pull-to-refresh before showing the result or a toast.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.CopyComicAdapter;
import com.brimelor.hua.util.LoadingDialog;

class SendComicHandler extends Handler {
    final SendComicActivity activity;

    SendComicHandler(SendComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 3:
                // Dismisses the loading dialog first, then builds the album view and the folder
                // popup from what LoadAlbumRunnable collected.
                activity.loadingDialog.dismiss();
                this.activity.showAlbumImages();
                this.activity.initFolderPopup();
                return;
            case 8:
                if (this.activity.refreshGrid.isRefreshing()) {
                    this.activity.refreshGrid.onRefreshComplete();
                }
                ToastUtils.showBasicToast("哇咔咔，木有更多了", this.activity.toast, this.activity);
                return;
            case 28:
                this.activity.refreshGrid.setVisibility(View.VISIBLE);

                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }

                if (this.activity.refreshGrid.isRefreshing()) {
                    this.activity.refreshGrid.onRefreshComplete();
                }
                // Each item gets half of the screen width left after paddingPx. For example, a
                // 1080 px width with 60 px padding gives (1080 - 60) / 2 = 510 px, and integer
                // division drops any half pixel.
                int itemWidth = (ScreenHolder.screenSize.width - this.activity.paddingPx) / 2;

                // The adapter is created and attached only once; later loads swap its list and
                // notify, so the grid keeps one adapter.
                if (this.activity.comicAdapter == null) {
                    this.activity.comicAdapter = new CopyComicAdapter(this.activity, this.activity.comicRows, itemWidth);
                    this.activity.refreshGrid.setAdapter(this.activity.comicAdapter);
                }
                this.activity.comicAdapter.setList(this.activity.comicRows);
                this.activity.comicAdapter.notifyDataSetChanged();
                // The item listener is set again on every load; it reads comicRows at tap time, so
                // positions match the list just shown.
                this.activity.refreshGrid.setOnItemClickListener(new ComicItemClickListener(this));
                return;
            case 29:
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                if (this.activity.refreshGrid.isRefreshing()) {
                    this.activity.refreshGrid.onRefreshComplete();
                }
                ToastUtils.nowifiToast(this.activity.toast, this.activity);
                // A failed first load hides the grid entirely, and the next 28 makes it visible
                // again.
                this.activity.refreshGrid.setVisibility(View.GONE);
                return;
            case 30:
                // If 30 arrives before any adapter exists, only the pull state is ended.
                if (this.activity.comicAdapter != null) {
                    this.activity.comicAdapter.setList(this.activity.comicRows);
                    this.activity.comicAdapter.notifyDataSetChanged();
                }
                if (this.activity.refreshGrid.isRefreshing()) {
                    this.activity.refreshGrid.onRefreshComplete();
                }
                return;
            case 31:
                if (this.activity.refreshGrid.isRefreshing()) {
                    this.activity.refreshGrid.onRefreshComplete();
                }
                ToastUtils.nowifiToast(this.activity.toast, this.activity);
                return;
            case 40:
                if (this.activity.refreshGrid.isRefreshing()) {
                    this.activity.refreshGrid.onRefreshComplete();
                }
                ToastUtils.nowifiToast(this.activity.toast, this.activity);
                return;
        }
    }
}
