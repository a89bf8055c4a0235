/*
 * Subclass of fastjson's TypeReference that keeps the generic type ResultSetApi<FansDetailBean>,
 * so MsgFansCallback can parse the fan-list response into typed rows.
 */
package com.brimelor.hua.huaactivity;

import com.alibaba.fastjson.TypeReference;
import com.brimelor.hua.bean.ResultSetApi;
import com.brimelor.hua.json.bean.newdata.FansDetailBean;

class FansTypeReference
  extends TypeReference<ResultSetApi<FansDetailBean>>
{
  final MsgFansCallback callback;
  
  FansTypeReference(MsgFansCallback callback)
  {
    this.callback = callback;
  }
}
