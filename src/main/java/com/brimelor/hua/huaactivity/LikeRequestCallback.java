/*
 * Parses the like-list response and feeds LikeActivity. It records the total once, appends new
 * rows to the shared users list and stores ver, then posts a code to LikeHandler: 3 for new rows,
 * 8 for none, 4 for failure.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.json.bean.user.like.RowsUserBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;
import com.brimelor.hua.util.CollectionUtils;

class LikeRequestCallback
  extends AsyncResponseHandler
{
  final LikeActivity activity;
  
  LikeRequestCallback(LikeActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFailure(Throwable error, String content)
  {
    super.onFailure(error, content);
    this.activity.handler.sendEmptyMessage(4);
  }
  
  public void onSuccess(int statusCode, String content)
  {
    RowsUserBean bean = ApiReporter.parseObject(content, RowsUserBean.class, "http://api.sketchshare.example/like/v3/bigList/");
    if (bean.isSuccess())
    {
      // page also serves as a "total not yet known" marker, so only the first successful response,
      // seen while page is still 0, sets it.
      if (this.activity.page == 0) {
        this.activity.page = bean.getTotal();
      }
      if (CollectionUtils.isNotEmpty(bean.getRows()))
      {
        // ver is only updated when rows arrive; an empty response leaves it as it was.
        this.activity.ver = bean.getVer();
        this.activity.users.addAll(bean.getRows());
        this.activity.handler.sendEmptyMessage(3);
        return;
      }
      this.activity.handler.sendEmptyMessage(8);
      return;
    }
    this.activity.handler.sendEmptyMessage(4);
  }
}
