/*
 * Destroys the activity's WebView and clears the field; LocalUrlTimerTask posts it so this runs on
 * the UI thread.
 */
package com.brimelor.hua.huaactivity;

class LocalUrlTimerRunner
  implements Runnable
{
  final LocalUrlTimerTask task;
  
  LocalUrlTimerRunner(LocalUrlTimerTask task)
  {
    this.task = task;
  }
  
  public void run()
  {
    this.task.activity.webView.destroy();
    this.task.activity.webView = null;
  }
}
