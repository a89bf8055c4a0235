/*
 * Runs on the UI thread and turns the message codes posted by LikeRequestCallback and
 * LikeRefreshListener into screen state for LikeActivity's pull-to-refresh list. Every handled
 * code first ends a running refresh animation. Code 3 shows the list and refreshes the adapter,
 * code 4 shows either a network toast or the empty layout, and code 8 reports that there is no
 * more data.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.UserInfoAdapter;
import com.brimelor.hua.util.CollectionUtils;

class LikeHandler
  extends Handler
{
  final LikeActivity activity;
  
  LikeHandler(LikeActivity activity)
  {
    this.activity = activity;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default: 
      return;
    case 0: 
      if (this.activity.listView.isRefreshing()) {
        this.activity.listView.onRefreshComplete();
      }
      return;
    case 3: 
      this.activity.listView.setVisibility(View.VISIBLE);
      this.activity.emptyLayout.setVisibility(View.GONE);
      if (this.activity.listView.isRefreshing()) {
        this.activity.listView.onRefreshComplete();
      }
      // page holds the total from the first successful response, so a total of 12 makes the button
      // read "12人赞过".
      this.activity.rightButton.setText(this.activity.page + "人赞过");
      // The adapter is built once over the shared users list; later batches append to that list and
      // only need notifyDataSetChanged.
      if (this.activity.adapter == null)
      {
        this.activity.adapter = new UserInfoAdapter(this.activity, this.activity.users, 2130903143);
        this.activity.listView.setAdapter(this.activity.adapter);
      }
      this.activity.adapter.notifyDataSetChanged();
      return;
    case 4: 
      if (this.activity.listView.isRefreshing()) {
        this.activity.listView.onRefreshComplete();
      }
      // When rows are already on screen, a failure keeps them and only shows a toast; when nothing
      // is loaded, the list is swapped for the empty layout.
      if (CollectionUtils.isNotEmpty(this.activity.users))
      {
        ToastUtils.nowifiToast(this.activity.toast, this.activity);
        return;
      }
      this.activity.listView.setVisibility(View.GONE);
      this.activity.emptyLayout.setVisibility(View.VISIBLE);
      this.activity.avatarView.setImageResource(2130838183);
      return;
    case 8: 
      if (this.activity.listView.isRefreshing()) {
        this.activity.listView.onRefreshComplete();
      }
      // An empty batch only shows a toast when earlier rows exist; with an empty list nothing
      // visible changes.
      if (CollectionUtils.isNotEmpty(this.activity.users)) {
        ToastUtils.showBasicToast("哇咔咔，木有更多了", this.activity.toast, this.activity);
      }
      return;
    }
  }
}
