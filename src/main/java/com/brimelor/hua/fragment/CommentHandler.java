/*
 * Applies the results of CommentFragment's requests to its views, switching on the message code
 * and using the fragment's package-private fields directly. Because it changes views, it must run
 * on the thread that owns them, which is the Looper it was created on. Load outcomes 3, 4 and 8
 * all end by calling completeListener.complete(); delete outcomes 9 and 10 dismiss the
 * LoadingDialog.
 */
package com.brimelor.hua.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ListViewUtils;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.WorkContentAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

class CommentHandler extends Handler {
    final CommentFragment owner;

    CommentHandler(CommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                this.owner.commentListView.setVisibility(View.VISIBLE);
                this.owner.emptyLayout.setVisibility(View.GONE);
                // The adapter is made on the first successful load and reused afterwards; it keeps
                // references to comments and userMap, so later loads only need
                // notifyDataSetChanged.
                if (this.owner.commentAdapter == null) {
                    this.owner.commentAdapter = new WorkContentAdapter(this.owner.userId, this.owner.dynamicId, this.owner, this.owner.getActivity(), this.owner.comments, this.owner.userMap);
                    this.owner.commentListView.setAdapter(this.owner.commentAdapter);
                }
                this.owner.commentAdapter.notifyDataSetChanged();
                // The list height is recomputed after each data change through
                // ListViewUtils.setNoLvwHeight, using listHeight and the header.
                ListViewUtils.setNoLvwHeight(this.owner.commentListView, this.owner.commentAdapter, this.owner.listHeight, this.owner.headerView);
                if (this.owner.completeListener != null) {
                    this.owner.completeListener.complete();
                }
                break;
            case 4:
                // With comments already shown, this outcome only toasts and keeps the list; with
                // none, the list and header are hidden and the empty layout shows an image.
                if (CollectionUtils.isNotEmpty(this.owner.comments)) {
                    ToastUtils.nowifiToast(this.owner.toast, this.owner.getActivity());
                } else {
                    this.owner.commentListView.setVisibility(View.GONE);
                    this.owner.headerView.setVisibility(View.GONE);
                    this.owner.emptyLayout.setVisibility(View.VISIBLE);
                    this.owner.emptyImage.setImageResource(2130838183);
                }
                if (this.owner.completeListener != null) {
                    this.owner.completeListener.complete();
                }
                break;
            case 8:
                // Same split for the end of the list: a toast when there are comments, and the
                // empty state with a different image when there are none.
                if (CollectionUtils.isNotEmpty(this.owner.comments)) {
                    ToastUtils.showBasicToast("哇咔咔，木有更多了", this.owner.toast, this.owner.getActivity());
                } else {
                    this.owner.commentListView.setVisibility(View.GONE);
                    this.owner.headerView.setVisibility(View.GONE);
                    this.owner.emptyLayout.setVisibility(View.VISIBLE);
                    this.owner.emptyImage.setImageResource(2130837915);
                }
                if (this.owner.completeListener != null) {
                    this.owner.completeListener.complete();
                }
                break;
            case 12:
                ToastHelper.showCenterToast("点赞失败", this.owner.getActivity());
                break;
            case 9:
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                // Removes the row confirmDelete recorded. If that empties the list, the first page
                // is fetched again; otherwise the list is resized. deleteListener.okDelete() is
                // told afterwards.
                this.owner.comments.remove(this.owner.pendingPosition);
                if (CollectionUtils.isEmpty(this.owner.comments)) {
                    this.owner.getCommentData();
                } else {
                    ListViewUtils.setNoLvwHeight(this.owner.commentListView, this.owner.commentAdapter, this.owner.listHeight, this.owner.headerView);
                }
                this.owner.commentAdapter.notifyDataSetChanged();
                if (this.owner.deleteListener != null) {
                    this.owner.deleteListener.okDelete();
                }
                break;
            case 10:
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                ToastUtils.showBasicToast("删除作品失败", this.owner.toast, this.owner.getActivity());
                break;
            case 28:
                // Re-hands both collections to the adapter, only once it exists.
                if (this.owner.commentAdapter != null) {
                    this.owner.commentAdapter.setList(this.owner.comments, this.owner.userMap);
                    this.owner.commentAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
