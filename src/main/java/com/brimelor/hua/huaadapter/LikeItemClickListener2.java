/*
 * Handles taps in the liker strip of one work in WorkAdapter2. The constructor's position picks
 * the work and the tapped index picks a liker, and each tap starts either that liker's
 * OpusActivity or, for the overflow slot, the work's LikeActivity.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.huaactivity.LikeActivity;
import com.brimelor.hua.huaactivity.OpusActivity;

class LikeItemClickListener2 implements AdapterView.OnItemClickListener {
	private final int position;
	final WorkAdapter2 adapter;

	LikeItemClickListener2(WorkAdapter2 workAdapter2, int position) {
		this.adapter = workAdapter2;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int uid = adapter.works.get(this.position).getLikeUids().get(position);

		// 赞数超过10时第10个位置打开完整的点赞列表
		if (adapter.works.get(this.position).getLikes() > 10 && position == 9) {
			Intent intent = new Intent();
			intent.putExtra("pid", adapter.works.get(this.position).getId());
			intent.putExtra("type", "l1");
			intent.setClass(adapter.context, LikeActivity.class);
			adapter.context.startActivity(intent);
		} else {
			// With 11 likes, index 9 goes to LikeActivity; with exactly 10 likes, index 9 lands
			// here and opens that liker's works.
			Intent intent = new Intent();
			intent.putExtra("tuid", uid);
			intent.setClass(adapter.context, OpusActivity.class);
			adapter.context.startActivity(intent);
		}
	}
}
