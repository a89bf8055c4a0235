/*
 * Runnable that calls statusChange(true) on MainActivity's mineFragment when it runs.
 */
package com.brimelor.hua.huaactivity;

class MainStatusRunnable
  implements Runnable
{
  final MainActivity activity;
  
  MainStatusRunnable(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.mineFragment.statusChange(true);
  }
}
