/*
 * Timer callback that runs on the Timer's own thread, so it hands the WebView teardown to
 * runOnUiThread through LocalUrlTimerRunner.
 */
package com.brimelor.hua.huaactivity;

import java.util.TimerTask;

class LocalUrlTimerTask
  extends TimerTask
{
  final LocalUrlActivity activity;
  
  LocalUrlTimerTask(LocalUrlActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.runOnUiThread(new LocalUrlTimerRunner(this));
  }
}
