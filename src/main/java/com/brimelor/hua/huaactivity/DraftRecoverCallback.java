/*
 * Main-thread message handler for the draft-recover screen that turns message codes into UI
 * updates; the same codes are posted to the activity's handler by the list fetch, the detail fetch
 * and the save task. It reads and writes the activity's shared state: the recoverRows list, the
 * lazily built recoverAdapter, the grid, the empty-state views and localDir. handleMessage returns
 * false, so the message is never reported as consumed.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaadapter.DraftRecoverAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

import org.apache.commons.lang3.StringUtils;

class DraftRecoverCallback implements Handler.Callback {
    final DraftRecoverActivity activity;

    DraftRecoverCallback(final DraftRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Dismissing first means every outcome below, success or failure, ends the loading state.
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        switch (msg.what) {
            case 3:
                // Each grid column is half the screen width, so a 1080 px screen gives 540 px
                // columns. The adapter is built once, and later pages only refresh it because rows
                // are appended to the same list.
                int columnWidth = ScreenHolder.screenSize.width / 2;
                if (this.activity.recoverAdapter == null) {
                    this.activity.recoverAdapter = new DraftRecoverAdapter(this.activity.draftDao, this.activity, this.activity.recoverRows, columnWidth);
                    this.activity.drawGrid.setAdapter(this.activity.recoverAdapter);
                }
                this.activity.recoverAdapter.notifyDataSetChanged();
                break;
            case 4:
                // Code 4 is a load error. With nothing loaded yet, the empty-state view replaces
                // the grid; otherwise the rows already shown stay and only a no-network toast
                // appears.
                if (CollectionUtils.isEmpty(this.activity.recoverRows)) {
                    this.activity.drawGrid.setVisibility(View.GONE);
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.emptyImage.setBackgroundResource(R.drawable.cartoon_empty);
                    break;
                }
                ToastUtils.nowifiToast(this.activity.toast, this.activity);
                break;
            case 8:
                // Code 8 means a page came back with no rows. An empty list shows the empty state,
                // and a non-empty one only tells the user there is nothing more.
                if (CollectionUtils.isEmpty(this.activity.recoverRows)) {
                    this.activity.drawGrid.setVisibility(View.GONE);
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.emptyImage.setImageResource(R.drawable.cartoon_empty);
                    break;
                }
                ToastUtils.showBasicToast("哇咔咔，木有更多了", this.activity.toast, this.activity);
                break;
            case 29:
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                // localDir holds the message text of the last detail response, so a failed
                // recovery shows that message when it is not blank and the no-network toast
                // otherwise.
                if (StringUtils.isNotBlank(this.activity.localDir)) {
                    ToastUtils.showToast(this.activity.localDir, this.activity.toast, this.activity);
                    break;
                }
                ToastUtils.nowifiToast(this.activity.toast, this.activity);
                break;
            case 30:
                // Code 30 follows a completed save: the grid is redrawn and a success toast is
                // shown.
                this.activity.recoverAdapter.notifyDataSetChanged();
                ToastUtils.showToast("恢复成功", this.activity.toast, this.activity);
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                    break;
                }
                break;
        }
        return false;
    }
}
