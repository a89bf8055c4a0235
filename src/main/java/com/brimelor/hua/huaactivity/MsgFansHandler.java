/*
 * Applies MsgFansCallback's result codes to MsgFansActivity's screen after stopping any refresh
 * animation. Code 28 shows the list and rebinds the adapter, 67 shows the empty layout, 31 shows
 * an end-of-data toast, and 29 switches to the no-network state only when nothing is loaded.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaadapter.message.FansAdapter;
import com.brimelor.hua.json.bean.newdata.FansDetailBean;
import com.brimelor.hua.util.CollectionUtils;

class MsgFansHandler
  extends Handler
{
  final MsgFansActivity activity;
  
  MsgFansHandler(MsgFansActivity activity)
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
      this.activity.emptyLayout.setVisibility(View.GONE);
      this.activity.listView.setVisibility(View.VISIBLE);
      if (this.activity.adapter == null)
      {
        this.activity.adapter = new FansAdapter(this.activity, this.activity.fansList, false);
        this.activity.listView.setAdapter(this.activity.adapter);
      }
      // setList is needed because a fresh load assigns a new fansList object; without it the
      // adapter would keep drawing the old list.
      this.activity.adapter.setList(this.activity.fansList);
      this.activity.adapter.notifyDataSetChanged();
      // already receives the id of the first row. Code 28 is only posted after rows were added, so
      // index 0 exists here.
      this.activity.already(this.activity.fansList.get(0).getId());
      return;
    case 67: 
      this.activity.emptyLayout.setVisibility(View.VISIBLE);
      this.activity.emptyImage.setBackgroundResource(2130837915);
      this.activity.listView.setVisibility(View.GONE);
      return;
    case 31: 
      ToastUtils.showToast("没有更多了", this.activity.toast, this.activity);
      return;
    case 29: 
      if (CollectionUtils.isEmpty(this.activity.fansList))
      {
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        // Code 29 uses a different empty image from code 67 and also shows the no-network toast,
        // but only when no fans are loaded; otherwise the current list stays untouched.
        this.activity.emptyImage.setBackgroundResource(2130838183);
        this.activity.listView.setVisibility(View.GONE);
        ToastUtils.nowifiToast(this.activity.toast, this.activity);
      }
      return;
    }
  }
}
