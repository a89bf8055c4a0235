/*
 * Opens OpusActivity for the user tapped in LikeActivity's list and passes that user's uid as the
 * "tuid" extra.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.json.bean.user.OtherUserInfo;

class LikeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final LikeActivity activity;
  
  LikeItemClickListener(LikeActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position - 1 skips the list's header row, so the first data row maps to adapter index 0. A
    // null item falls back to a new OtherUserInfo, whose default uid is still sent.
    OtherUserInfo info = this.activity.adapter.getItem(position - 1);
    if (info == null) {
      info = new OtherUserInfo();
    }
    Intent intent = new Intent();
    intent.putExtra("tuid", info.getUid());
    intent.setClass(this.activity, OpusActivity.class);
    this.activity.startActivity(intent);
  }
}
