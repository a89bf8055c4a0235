/*
 * Handles a pull on LikeActivity's list. With no users loaded it only posts code 0, which stops
 * the refresh animation; otherwise it calls getLike to fetch another batch.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ListView;

import com.brimelor.hua.pull.OnRefreshListener;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.CollectionUtils;

class LikeRefreshListener
  implements OnRefreshListener<ListView>
{
  final LikeActivity activity;
  
  LikeRefreshListener(LikeActivity activity)
  {
    this.activity = activity;
  }
  
  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    if (CollectionUtils.isEmpty(this.activity.users))
    {
      this.activity.handler.sendEmptyMessage(0);
      return;
    }
    this.activity.getLike();
  }
}
