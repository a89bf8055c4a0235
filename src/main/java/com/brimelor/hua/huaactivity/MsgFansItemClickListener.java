/*
 * Opens OpusActivity for the follower tapped in MsgFansActivity and puts that follower's uid in
 * the "tuid" extra. The intent is kept in the activity's intent field before it starts.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.json.bean.newdata.FansDetailBean;

class MsgFansItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MsgFansActivity activity;
  
  MsgFansItemClickListener(MsgFansActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.intent = new Intent();
    this.activity.intent.setClass(this.activity, OpusActivity.class);
    // The list's first row is the pull header, so position - 1 indexes fansList.
    this.activity.intent.putExtra("tuid", this.activity.fansList.get(position - 1).getUser().getUid());
    this.activity.startActivity(this.activity.intent);
  }
}
