package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.json.bean.user.OtherUserInfo;

class LikeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final LikeActivity activity;
  
  LikeItemClickListener(LikeActivity paramLikeActivity)
  {
    this.activity = paramLikeActivity;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Position is shifted down by one before the lookup, so clicked position 1 reads adapter item
    // 0.
    OtherUserInfo localOtherUserInfo = this.activity.adapter.getItem(paramInt - 1);
    OtherUserInfo info = localOtherUserInfo;
    // A null item still opens OpusActivity, using the uid of a fresh OtherUserInfo.
    if (localOtherUserInfo == null) {
      info = new OtherUserInfo();
    }
    Intent intent = new Intent();
    intent.putExtra("tuid", info.getUid());
    intent.setClass(this.activity, OpusActivity.class);
    this.activity.startActivity(intent);
  }
}
