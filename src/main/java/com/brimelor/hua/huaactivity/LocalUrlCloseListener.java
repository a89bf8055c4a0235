/*
 * Click listener that finishes LocalUrlActivity, closing the screen when the bound view is tapped.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

class LocalUrlCloseListener
  implements View.OnClickListener
{
  final LocalUrlActivity activity;
  
  LocalUrlCloseListener(LocalUrlActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
