/*
 * Closes UserListActivity when its back button is tapped, without setting any result.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

// 返回按钮点击监听器
class UserListBackClickListener implements View.OnClickListener {
    final UserListActivity activity;

    UserListBackClickListener(final UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
