/*
 * Pull handler for MsgTabActivity. With msgList empty it only posts code 0, which MsgTabHandler
 * uses just to stop the refresh animation; otherwise getMsg loads more messages.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ListView;

import com.brimelor.hua.pull.OnRefreshListener;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.CollectionUtils;

class MsgTabRefreshListener
  implements OnRefreshListener<ListView>
{
  final MsgTabActivity activity;
  
  MsgTabRefreshListener(MsgTabActivity activity)
  {
    this.activity = activity;
  }
  
  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    if (CollectionUtils.isEmpty(this.activity.msgList))
    {
      this.activity.handler.sendEmptyMessage(0);
      return;
    }
    this.activity.getMsg();
  }
}
