/*
 * Shows MainActivity's message badge when any unread like, comment or follow count is positive. It
 * hides the badge again when tab 2 is current and MineOpusFragment has an instance.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.fragment.MineOpusFragment;

class MainMessageHandler
  extends Handler
{
  final MainActivity activity;
  
  MainMessageHandler(MainActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * msg.what is ignored; every message re-reads messageCenter, which must be set before a message
   * is posted.
   */
  public void handleMessage(Message msg)
  {
    // When all three counts are zero or below, the badge is left as it is, not hidden.
    if ((this.activity.messageCenter.getLikes() > 0) || (this.activity.messageCenter.getComments() > 0) || (this.activity.messageCenter.getFollows() > 0))
    {
      MainActivity.messageBadge.setVisibility(View.VISIBLE);
      if ((MineOpusFragment.instance != null) && (MainActivity.currentTab == 2)) {
        MainActivity.messageBadge.setVisibility(View.GONE);
      }
    }
  }
}
