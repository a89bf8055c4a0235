/*
 * Loads the "url" extra into a WebView and closes through LocalUrlCloseListener on the left bar.
 * On destroy the WebView is hidden and a LocalUrlTimerTask is scheduled to run after the
 * zoom-controls timeout.
 */
package com.brimelor.hua.huaactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.base.BasePageActivity;

/**
 * 打开本地网页 (extra "url"), 关闭方式与 OpenUrlActivity 相同。
 */
public class LocalUrlActivity extends BasePageActivity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hua_openurl);
		webView = (WebView) findViewById(R.id.webview);
		findViewById(R.id.left_layout).setOnClickListener(new LocalUrlCloseListener(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// webView is null only when onCreate did not reach findViewById; in that case nothing is
		// hidden or scheduled.
		if (webView != null) {
			webView.setVisibility(View.GONE);
			OpenUrlActivity.scheduleOnce(new LocalUrlTimerTask(this), ViewConfiguration.getZoomControlsTimeout());
		}
	}

	@Override
	public String getName() {
		return "LocalUrlActivity";
	}
}
