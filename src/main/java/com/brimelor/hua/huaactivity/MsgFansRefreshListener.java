/*
 * Drives paging for MsgFansActivity. A pull-down resets ver to 0 so MsgFansCallback treats the
 * response as a fresh load. A pull-up copies the last loaded row's ver so the response is
 * appended. Both then call getFans.
 */
package com.brimelor.hua.huaactivity;

import android.widget.ListView;

import com.brimelor.hua.json.bean.newdata.FansDetailBean;
import com.brimelor.hua.pull.OnRefreshListener2;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.util.CollectionUtils;

class MsgFansRefreshListener
  implements OnRefreshListener2<ListView>
{
  final MsgFansActivity activity;
  
  MsgFansRefreshListener(MsgFansActivity activity)
  {
    this.activity = activity;
  }
  
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.activity.ver = 0L;
    this.activity.getFans();
  }
  
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // With an empty list a pull-up leaves ver unchanged, so if ver is still 0 the request behaves
    // as a fresh load.
    if (CollectionUtils.isNotEmpty(this.activity.fansList)) {
      this.activity.ver = this.activity.fansList.get(this.activity.fansList.size() - 1).getVer();
    }
    this.activity.getFans();
  }
}
