/*
 * Opens OpusActivity for the tapped user, passing that user's uid as the tuid extra.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.json.bean.user.OtherUserInfo;

// 列表项点击监听器
class UserListItemClickListener implements AdapterView.OnItemClickListener {
    final UserListActivity activity;

    UserListItemClickListener(final UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent(activity, OpusActivity.class);
        // position counts one leading row before the users, so tapping position 1 opens
        // users.get(0).
        activity.intent.putExtra("tuid", activity.users.get(position - 1).getUid());
        activity.startActivity(activity.intent);
    }
}
