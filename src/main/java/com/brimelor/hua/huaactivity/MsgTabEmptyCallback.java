/*
 * Response handler for MsgTabActivity that overrides nothing, so every response gets
 * AsyncResponseHandler's default handling.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.original.asny.AsyncResponseHandler;

class MsgTabEmptyCallback
  extends AsyncResponseHandler
{
  final MsgTabActivity activity;
  
  MsgTabEmptyCallback(MsgTabActivity activity)
  {
    this.activity = activity;
  }
}
