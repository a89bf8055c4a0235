/*
 * Rearranges the login screen when its view is resized. Nothing changes while isFirstLogin is
 * still true. A shrinking height collapses the layout to just the bottom-aligned scroll view, and
 * any other height restores the third-party and bottom layouts.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;
import android.widget.FrameLayout;

import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.OnResizeListener;

class LoginResizeListener
  implements OnResizeListener
{
  final LoginActivity activity;
  
  LoginResizeListener(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void OnResize(int width, int height, int oldWidth, int oldHeight)
  {
    if (this.activity.isFirstLogin) {
      return;
    }
    // The expression is 1 unless the height shrank. So for height >= oldHeight both layouts show
    // and the scroll view sits 200dp above the bottom (gravity 80 is Gravity.BOTTOM; -1 and -2 are
    // MATCH_PARENT and WRAP_CONTENT).
    if ((height < oldHeight ? 2 : 1) == 1)
    {
      this.activity.thirdPartyLayout.setVisibility(View.VISIBLE);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
      layoutParams.gravity = 80;
      layoutParams.bottomMargin = NetworkUtils.dip2Pix(200, this.activity);
      this.activity.scrollView.setLayoutParams(layoutParams);
      this.activity.bottomLayout.setVisibility(View.VISIBLE);
      return;
    }
    // On a shrink the scroll view stays bottom-aligned with no margin, and both the bottom and
    // third-party layouts are hidden.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
    layoutParams.gravity = 80;
    this.activity.scrollView.setLayoutParams(layoutParams);
    this.activity.bottomLayout.setVisibility(View.GONE);
    this.activity.thirdPartyLayout.setVisibility(View.GONE);
  }
}
