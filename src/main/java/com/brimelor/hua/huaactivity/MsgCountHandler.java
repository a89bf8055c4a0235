/*
 * Redraws MsgActivity's three unread counters from messageCenter, whatever the message code. It
 * reads the bean stored by MsgCenterCallback, so messageCenter must be non-null before any message
 * reaches this handler. The like, comment and follow counters are handled independently, so each
 * can be shown or hidden regardless of the others.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MsgCountHandler
  extends Handler
{
  final MsgActivity activity;
  
  MsgCountHandler(MsgActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Each count shows as its number, as "99+" above 99, and hides at zero or below.
   */
  public void handleMessage(Message msg)
  {
    if (this.activity.messageCenter.getLikes() > 0)
    {
      this.activity.likeCountView.setVisibility(View.VISIBLE);
      // Worked values: 5 shows "5", exactly 99 still shows "99", and 100 shows "99+".
      if (this.activity.messageCenter.getLikes() > 99) {
        this.activity.likeCountView.setText("99+");
      } else {
        this.activity.likeCountView.setText(this.activity.messageCenter.getLikes() + "");
      }
    }
    else
    {
      this.activity.likeCountView.setVisibility(View.GONE);
    }
    // Comments follow the same thresholds, drawn into commentCountView.
    if (this.activity.messageCenter.getComments() > 0)
    {
      this.activity.commentCountView.setVisibility(View.VISIBLE);
      if (this.activity.messageCenter.getComments() > 99) {
        this.activity.commentCountView.setText("99+");
      } else {
        this.activity.commentCountView.setText(this.activity.messageCenter.getComments() + "");
      }
    }
    else
    {
      this.activity.commentCountView.setVisibility(View.GONE);
    }
    // The follow count drives fansCountView with the same thresholds.
    if (this.activity.messageCenter.getFollows() > 0)
    {
      this.activity.fansCountView.setVisibility(View.VISIBLE);
      if (this.activity.messageCenter.getFollows() > 99) {
        this.activity.fansCountView.setText("99+");
      } else {
        this.activity.fansCountView.setText(this.activity.messageCenter.getFollows() + "");
      }
    }
    else
    {
      this.activity.fansCountView.setVisibility(View.GONE);
    }
  }
}
