package com.brimelor.hua.huaactivity;

import android.widget.AbsListView;

import com.brimelor.hua.view.msg_delete.MsgDeleteManager;

class MsgTabScrollListener
  implements AbsListView.OnScrollListener
{
  final MsgTabHandler handler;
  
  MsgTabScrollListener(MsgTabHandler paramMsgTabHandler)
  {
    this.handler = paramMsgTabHandler;
  }
  
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {}
  
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // State 1 is SCROLL_STATE_TOUCH_SCROLL; a finger drag closes the layout MsgDeleteManager has
    // open.
    if (paramInt == 1) {
      MsgDeleteManager.getInstance().closeCurrentLayout();
    }
  }
}
