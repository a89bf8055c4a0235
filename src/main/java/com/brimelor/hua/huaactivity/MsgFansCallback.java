/*
 * Parses a page of new followers for MsgFansActivity and posts the outcome to MsgFansHandler. A
 * ver of 0 marks a fresh load: rows replace fansList, and no rows posts 67 for the empty screen. A
 * nonzero ver appends rows, and no rows posts 31 for end of data. Failures post 29.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.ResultSetApi;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;
import com.brimelor.hua.util.CollectionUtils;

import java.util.ArrayList;

class MsgFansCallback
  extends AsyncResponseHandler
{
  final MsgFansActivity activity;
  
  MsgFansCallback(MsgFansActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFailure(Throwable error, String content)
  {
    super.onFailure(error, content);
    this.activity.handler.sendEmptyMessage(29);
  }
  
  public void onSuccess(int statusCode, String content)
  {
    super.onSuccess(statusCode, content);
    // FansTypeReference carries the generic row type, so getRows yields FansDetailBean items.
    ResultSetApi api = ApiReporter.parseObject(content, new FansTypeReference(this), "http://api.sketchshare.example/app/message/follow/list");
    if (api.isSuccess())
    {
      if (CollectionUtils.isNotEmpty(api.getRows()))
      {
        if (this.activity.ver == 0L) {
          // On a fresh load a new list replaces the old one, so earlier pages are dropped before
          // the new rows are added.
          this.activity.fansList = new ArrayList();
        }
        this.activity.fansList.addAll(api.getRows());
        this.activity.handler.sendEmptyMessage(28);
        return;
      }
      this.activity.handler.sendEmptyMessage(this.activity.ver == 0L ? 67 : 31);
      return;
    }
    this.activity.handler.sendEmptyMessage(29);
  }
}
