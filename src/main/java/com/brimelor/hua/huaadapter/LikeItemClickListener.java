/*
 * Handles taps in a work's liker avatar grid, reading the work from WorkListAdapter.works at the
 * row position fixed at construction. Index 9 of a work with more than ten likes is the "more"
 * cell drawn by AvatarGridAdapter and opens the full likes list. Any other cell opens that liker's
 * profile.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.huaactivity.LikeActivity;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.json.bean.user.WorkContentBean;

class LikeItemClickListener implements AdapterView.OnItemClickListener {
	private final int position;
	final WorkListAdapter adapter;

	LikeItemClickListener(WorkListAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int itemPos, long id) {
		// The uid is read before the branch, so itemPos must be within getLikeUids() even for the
		// "more" cell. Example: likes 15 and itemPos 9 open the likes list, while likes 10 and
		// itemPos 9 open the tenth uid's profile.
		int uid = adapter.works.get(position).getLikeUids().get(itemPos);
		if (adapter.works.get(position).getLikes() > 10 &&itemPos == 9) {
			Intent intent = new Intent();
			intent.putExtra("pid", adapter.works.get(position).getId());
			intent.putExtra("type", "l1");
			intent.setClass(adapter.context, LikeActivity.class);
			adapter.context.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("tuid", uid);
			intent.setClass(adapter.context, OpusActivity.class);
			adapter.context.startActivity(intent);
		}
	}
}
