/*
 * Drives the work detail screen from messages sent by its network callbacks. These are 9 and 10
 * after a delete, 11 and 12 after a like, 16 after a failed comment save, and further codes for
 * detail and comment loading. Every message first ends a running pull-to-refresh. Each list
 * adapter is created on the first message that needs it.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.CommentAdapter;
import com.brimelor.hua.huaadapter.WorkListAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;

class ProDetailHandler extends Handler
{

    final ProDetailTwoActivity activity;

    ProDetailHandler(ProDetailTwoActivity pro_detail_two_activity)
    {
    	super();
        activity = pro_detail_two_activity;
    }

    public void handleMessage(Message message)
    {
        if (activity.refreshScrollView.isRefreshing())
            activity.refreshScrollView.onRefreshComplete();
        switch (message.what)
        {
        // Delete succeeded. When didType is 1, result 2 with "didty" 2 goes back to the caller
        // and the screen closes. Otherwise finishWithResult(2) hands position and did back.
        case 9: // '\t'
        	// The loading dialog was opened by DeleteConfirmListener before the request was sent.
        	if (LoadingDialog.isShowing())
        		LoadingDialog.dismiss();
        	if (activity.didType == 1)
        	{
                activity.intent = new Intent(activity, com.brimelor.hua.huaactivity.WebActivity.class);
                activity.intent.putExtra("didty", 2);
                activity.setResult(2, activity.intent);
                activity.finish();
                return;
            } else
            {
                activity.finishWithResult(2);
                return;
            }

        // Delete failed: the dialog is closed and a toast is shown, with the screen left open.
        case 10: // '\n'
        	if (LoadingDialog.isShowing())
        		LoadingDialog.dismiss();
        	ToastUtils.showBasicToast("\u5220\u9664\u4F5C\u54C1\u5931\u8D25", activity.toast, activity);
            return;

        // Sent by LikeCallback when the like request or its reply fails.
        case 12: // '\f'
        	ToastUtils.showBasicToast("\u70B9\u8D5E\u5931\u8D25", activity.toast, activity);
            return;

        // Comment save failed. The send button is made clickable again and a toast is shown.
        case 16:
        	activity.sendImage.setClickable(true);
        	ToastUtils.showBasicToast("\u6DFB\u52A0\u8BC4\u8BBA\u5931\u8D25", activity.toast, activity);
            return;

        // Cases 0 and 29 only repeat the refresh check already done at the top.
        case 0:
        	if (activity.refreshScrollView.isRefreshing())
        		activity.refreshScrollView.onRefreshComplete();
        	return;

        // Comments have loaded: the bottom layout is hidden and the comment list is shown.
        case 28:
        	if (activity.refreshScrollView.isRefreshing())
        		activity.refreshScrollView.onRefreshComplete();
        	activity.bottomLayout.setVisibility(View.GONE);
        	activity.commentListView.setVisibility(View.VISIBLE);
        	
        	// The CommentAdapter is built once over the activity's comments and userInfoMap; later
        	// messages only call notifyDataSetChanged on it.
        	if (activity.workAdapter == null)
        	{
                activity.workAdapter = new CommentAdapter(activity, activity.comments, activity.userInfoMap, (int)activity.authorUid);
                activity.commentListView.setAdapter(activity.workAdapter);
            }
        	// The count text is built from pageIndex.
        	activity.emptyText.setText((new StringBuilder(String.valueOf(activity.pageIndex))).append("\u6761\u8BC4\u8BBA").toString());
        	activity.workAdapter.notifyDataSetChanged();
            return;

        // LikeListCallback has updated a workContents entry, so the WorkListAdapter is redrawn if
        // it exists.
        case 11:
        	if (activity.commentAdapter != null)
        		activity.commentAdapter.notifyDataSetChanged();
        	return;

        // No more comments: if none were loaded at all, the bottom layout and moreImage replace
        // the list; otherwise a toast is shown.
        case 8: // '\b'
        	if (CollectionUtils.isEmpty(activity.comments))
        	{
        		activity.bottomLayout.setVisibility(View.VISIBLE);
        		activity.moreImage.setImageResource(0x7f02019b);
        		activity.commentListView.setVisibility(View.GONE);
        	} else
        	{
        		ToastUtils.showBasicToast("\u54C7\u5494\u5494\uFF0C\u6728\u6709\u66F4\u591A\u4E86", activity.toast, activity);
        	}
        	return;

        case 29:
        	if (activity.refreshScrollView.isRefreshing())
        		activity.refreshScrollView.onRefreshComplete();
        	return;

        // Detail has loaded. When isVaild returns true, the title bar and a fixed image are shown
        // in place of the content.
        case 3:
        	if (activity.detail.getDynamic().isVaild())
        	{
        		activity.titleBar.setVisibility(View.VISIBLE);
        		activity.contentImage.setImageResource(0x7f0202a8);
        		activity.refreshScrollView.setVisibility(View.GONE);
        		return;
        	} else
        	{
        		activity.titleBar.setVisibility(View.GONE);
        		activity.refreshScrollView.setVisibility(View.VISIBLE);
        		// Otherwise the dynamic is added to workContents and the WorkListAdapter is built
        		// once. The comment count from the dynamic is shown, and comments are then
        		// requested.
        		activity.workContents.add(activity.detail.getDynamic());
        		
        		if (activity.commentAdapter == null)
                {
                    activity.commentAdapter = new WorkListAdapter(activity, activity.workContents, activity.detail.getUserMap(), activity);
                    activity.likeListView.setAdapter(activity.commentAdapter);
                }
        		
        		activity.emptyText.setText((new StringBuilder(String.valueOf(activity.detail.getDynamic().getComments()))).append("\u6761\u8BC4\u8BBA").toString());
        		activity.commentAdapter.notifyDataSetChanged();
        		activity.loadComments();
            	return;
            }

        // Cases 4 and 26 hide the loading layout and the content and show the title bar with an
        // image. Case 26 uses the other image and also makes the title bar unclickable.
        case 4:
        	activity.loadingLayout.setVisibility(View.GONE);
        	activity.titleBar.setVisibility(View.VISIBLE);
        	activity.contentImage.setImageResource(0x7f0202a7);
        	activity.refreshScrollView.setVisibility(View.GONE);
        	return;

        case 26:
        	activity.loadingLayout.setVisibility(View.GONE);
        	activity.titleBar.setVisibility(View.VISIBLE);
        	activity.contentImage.setImageResource(0x7f0202a8);
        	activity.refreshScrollView.setVisibility(View.GONE);
        	activity.titleBar.setClickable(false);
        	return;
        }
    }
}
