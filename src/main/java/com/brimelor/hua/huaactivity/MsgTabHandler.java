/*
 * Turns MsgTabCallback's codes into MsgTabActivity's UI after ending any running refresh. Code 28
 * shows the list and refreshes the adapter. Codes 8 and 29 only show a toast when hasLikeData is
 * true, and otherwise switch to the empty layout with different images.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.message.MessageAdapter;

class MsgTabHandler
  extends Handler
{
  final MsgTabActivity activity;
  
  MsgTabHandler(MsgTabActivity activity)
  {
    this.activity = activity;
  }
  
  public void handleMessage(Message msg)
  {
    if (this.activity.listView.isRefreshing()) {
      this.activity.listView.onRefreshComplete();
    }
    switch (msg.what)
    {
    default: 
      return;
    case 28: 
      this.activity.listView.setVisibility(View.VISIBLE);
      this.activity.emptyLayout.setVisibility(View.GONE);
      if (this.activity.adapter == null)
      {
        this.activity.adapter = new MessageAdapter(this.activity.listType, this.activity, this.activity.msgList, this.activity.userInfoMap);
        this.activity.listView.setAdapter(this.activity.adapter);
        // The scroll listener is attached together with the first adapter, so it is registered
        // only once per activity.
        this.activity.listView.setOnScrollListener(new MsgTabScrollListener(this));
      }
      this.activity.adapter.notifyDataSetChanged();
      // already is called with likeType after every batch that adds rows.
      this.activity.already(this.activity.likeType);
      return;
    case 8: 
      if (this.activity.hasLikeData())
      {
        ToastUtils.showBasicToast("没有更多了", this.activity.toast, this.activity);
        return;
      }
      this.activity.listView.setVisibility(View.GONE);
      this.activity.emptyLayout.setVisibility(View.VISIBLE);
      // Code 8 sets the empty image's content, while code 29 below sets its background.
      this.activity.emptyImage.setImageResource(2130837915);
      return;
    case 29: 
      if (this.activity.hasLikeData())
      {
        ToastUtils.showBasicToast("没有更多了", this.activity.toast, this.activity);
        return;
      }
      this.activity.emptyLayout.setVisibility(View.VISIBLE);
      this.activity.emptyImage.setBackgroundResource(2130838183);
      this.activity.listView.setVisibility(View.GONE);
      return;
    }
  }
}
