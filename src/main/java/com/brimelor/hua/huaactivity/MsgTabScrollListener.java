/*
 * Closes the layout currently held by MsgDeleteManager as soon as the list starts scrolling;
 * onScroll does nothing.
 */
package com.brimelor.hua.huaactivity;

import android.widget.AbsListView;

import com.brimelor.hua.view.msg_delete.MsgDeleteManager;

class MsgTabScrollListener
  implements AbsListView.OnScrollListener
{
  final MsgTabHandler handler;
  
  MsgTabScrollListener(MsgTabHandler handler)
  {
    this.handler = handler;
  }
  
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
  
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, the start of a drag by the user's finger.
    if (scrollState == 1) {
      MsgDeleteManager.getInstance().closeCurrentLayout();
    }
  }
}
