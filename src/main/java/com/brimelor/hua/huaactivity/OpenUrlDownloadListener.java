package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the page is handed to the system, which downloads it.
 */
class OpenUrlDownloadListener implements DownloadListener {

	final OpenUrlActivity activity;

	OpenUrlDownloadListener(OpenUrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
