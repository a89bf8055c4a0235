/*
 * Fetches unread counts for MainActivity. On success it stores the parsed MessCenterBean in
 * messageCenter and posts code 30, which MainMessageHandler answers by updating the message badge.
 * A failure goes only to the base handler.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.json.bean.message.MessCenterBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;

class MainMessCenterCallback
  extends AsyncResponseHandler
{
  final MainActivity activity;
  
  MainMessCenterCallback(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFailure(Throwable error, String content)
  {
    super.onFailure(error, content);
  }
  
  public void onSuccess(String content)
  {
    super.onSuccess(content);
    // messageCenter is assigned before the success check, so an unsuccessful result still replaces
    // the previous counts.
    this.activity.messageCenter = ApiReporter.parseObject(content, MessCenterBean.class, "http://api.sketchshare.example/app/message/unread");
    if (this.activity.messageCenter.isSuccess()) {
      this.activity.handler.sendEmptyMessage(30);
    }
  }
}
