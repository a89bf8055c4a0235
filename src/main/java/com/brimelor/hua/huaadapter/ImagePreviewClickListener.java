/*
 * Opens ImageCartonActivity for one work image on tap, passing the url, the suffix and a position
 * fixed at 0. The intent is stored in the adapter's shared intent field and then started from
 * there, so each tap overwrites whatever intent the adapter held before.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.huaactivity.ImageCartonActivity;

class ImagePreviewClickListener implements View.OnClickListener{
	final WorkAdapter2 adapter;
	private final String url;
	private final String suffix;

	ImagePreviewClickListener(WorkAdapter2 adapter,String url,String suffix) {
		this.adapter = adapter;
		this.url = url;
		this.suffix = suffix;
	}

	@Override
	public void onClick(View v) {
		adapter.intent = new Intent();
		adapter.intent.putExtra("url", url);
		adapter.intent.putExtra("position", 0);
		adapter.intent.putExtra("suffix", suffix);
		adapter.intent.setClass(adapter.context, ImageCartonActivity.class);
		adapter.context.startActivity(adapter.intent);
	}
}
