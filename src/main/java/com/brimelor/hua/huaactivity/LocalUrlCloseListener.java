package com.brimelor.hua.huaactivity;

import android.view.View;

class LocalUrlCloseListener
  implements View.OnClickListener
{
  final LocalUrlActivity activity;
  
  LocalUrlCloseListener(LocalUrlActivity paramLocalUrlActivity)
  {
    this.activity = paramLocalUrlActivity;
  }
  
  /**
   * Any click on the attached view closes the activity.
   */
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
