package com.brimelor.hua.huaactivity;

class LocalUrlTimerRunner
  implements Runnable
{
  final LocalUrlTimerTask task;
  
  LocalUrlTimerRunner(LocalUrlTimerTask paramLocalUrlTimerTask)
  {
    this.task = paramLocalUrlTimerTask;
  }
  
  public void run()
  {
    // Cleared after destroy so later code finds null, not a destroyed instance.
    this.task.activity.webView.destroy();
    this.task.activity.webView = null;
  }
}
