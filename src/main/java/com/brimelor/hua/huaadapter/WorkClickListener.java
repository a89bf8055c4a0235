/*
 * Handles taps on every click target of a work row or grid cell, choosing the action from the
 * tapped view's id. Each constructor fills only what its views need: uid for the portrait;
 * position and workId for detail views; uid, pid, type and position for likes; and every field for
 * share and more. Fields a constructor skips keep Java defaults, so a listener belongs only on
 * views whose case reads what it set.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.huaactivity.WorkDetailActivity;
import com.brimelor.hua.util.DialogLauncher;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

class WorkClickListener implements View.OnClickListener {

	final WorkAdapter adapter;
	private int uid;
	private long workId;
	private long pid;
	private String type;
	private String title;
	private String content;
	private String url;
	private int position;

	public WorkClickListener(WorkAdapter adapter, int uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	public WorkClickListener(WorkAdapter adapter, int position, long workId) {
		this.adapter = adapter;
		this.position = position;
		this.workId = workId;
	}

	public WorkClickListener(WorkAdapter adapter, int uid, long workId, long pid,
			String type, String title, String content, String url, int position) {
		this.adapter = adapter;
		this.position = position;
		this.uid = uid;
		this.workId = workId;
		this.pid = pid;
		this.type = type;
		this.title = title;
		this.content = content;
		this.url = url;
	}

	public WorkClickListener(WorkAdapter adapter, int uid, long pid, String type, int position) {
		this.adapter = adapter;
		this.uid = uid;
		this.pid = pid;
		this.type = type;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Ids without a case here, such as the word text, do nothing.
		switch (v.getId()) {
		case R.id.work_like_lay:
			MobclickAgent.onEvent(adapter.context, "zuopin_dianzan");
			// type is the work's ftype, which likeWork places in the URL; the analytics event is
			// logged before the request starts.
			adapter.likeWork(type, pid, uid, position);
			break;
		case R.id.work_share_op:
			MobclickAgent.onEvent(adapter.context, "zuopin_fenxiang");
			DialogLauncher.openShareDialog(adapter.context, uid, workId, "l1", content, title, url, type,"");
			break;
		case R.id.user_portrait:
			intent.setClass(adapter.context, OpusActivity.class);
			intent.putExtra("tuid", uid);
			adapter.context.startActivity(intent);
			break;
		case R.id.work_image:
			openWorkDetail(intent);
			break;
		case R.id.grid_work_like:
			MobclickAgent.onEvent(adapter.context, "zuopin_dianzan");
			adapter.likeWork(type, pid, uid, position);
			break;
		case R.id.work_comment_lay:
			openWorkDetail(intent);
			break;
		case R.id.work_more_op:
			// Works shown on the "opus" screen open the dialog with confirmable false; every other
			// screen passes true.
			if (StringUtils.equals(adapter.from, "opus")) {
				adapter.more(position,adapter.context,"l1", workId, pid, url, type, uid,false);
			} else {
				adapter.more(position,adapter.context,"l1", workId, pid, url, type, uid,true);
			}
			break;
		case R.id.grid_work_image:
			openWorkDetail(intent);
			break;
		case R.id.grid_work_item:
			openWorkDetail(intent);
			break;
		case R.id.grid_work_word:
			openWorkDetail(intent);
			break;
		}
	}

	/**
	 * Casts the context to FragmentActivity, so the adapter must be built with one. The detail
	 * screen gets the work id as did plus the list position, and its result returns with request
	 * code 1.
	 */
	private void openWorkDetail(Intent intent) {
		intent.setClass(adapter.context, WorkDetailActivity.class);
		intent.putExtra("did", workId);
		intent.putExtra("position", position);
		if (StringUtils.equals(adapter.from, "hot")) {
			MobclickAgent.onEvent(adapter.context, "shouye_renqi_tupian");
		}
		((FragmentActivity) adapter.context).startActivityForResult(intent,
				1);
	}

}
