/*
 * Opens the image viewer when a thumbnail in a multi-picture work's grid is tapped. It passes the
 * whole comma-joined url string, the tapped index and the work's suffix. The Intent is stored in
 * the owning WorkListAdapter's intent field before being started from that adapter's context.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimelor.hua.huaactivity.ImageCartonActivity;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	private final String url;
	private final String suffix;
	final WorkListAdapter adapter;

	ImageItemClickListener(WorkListAdapter adapter, String url, String suffix) {
		super();
		this.adapter = adapter;
		this.url = url;
		this.suffix = suffix;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		adapter.intent = new Intent();
		adapter.intent.putExtra("url", url);
		// The index within url.split(","), the same order WorkListAdapter used to build the grid
		// cells.
		adapter.intent.putExtra("position", position);
		adapter.intent.putExtra("suffix", suffix);
		adapter.intent.setClass(adapter.context, ImageCartonActivity.class);
		adapter.context.startActivity(adapter.intent);
	}
}
