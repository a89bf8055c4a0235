/*
 * Parses a message-list page for MsgTabActivity directly with fastjson. It appends rows to
 * msgList, merges the user map into userInfoMap, then posts 28 for new rows, 8 for none, and 29
 * for a failure or an unsuccessful response.
 */
package com.brimelor.hua.huaactivity;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.json.bean.message.Mess_lcBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.CollectionUtils;

class MsgTabCallback
  extends AsyncResponseHandler
{
  final MsgTabActivity activity;
  
  MsgTabCallback(MsgTabActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFailure(Throwable error, String content)
  {
    super.onFailure(error, content);
    this.activity.handler.sendEmptyMessage(29);
  }
  
  public void onSuccess(String content)
  {
    super.onSuccess(content);
    Mess_lcBean bean = JSON.parseObject(content, Mess_lcBean.class);
    if (bean.isSuccess())
    {
      if (CollectionUtils.isNotEmpty(bean.getRows()))
      {
        this.activity.msgList.addAll(bean.getRows());
        // putAll overwrites entries for users already in the map, so the newest batch's user info
        // wins.
        this.activity.userInfoMap.putAll(bean.getUserMap());
        this.activity.handler.sendEmptyMessage(28);
        return;
      }
      this.activity.handler.sendEmptyMessage(8);
      return;
    }
    this.activity.handler.sendEmptyMessage(29);
  }
}
