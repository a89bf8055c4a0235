package com.brimelor.hua.huaactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.base.BasePageActivity;

import java.util.Timer;
import java.util.TimerTask;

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
		if (webView != null) {
			webView.setVisibility(View.GONE);
			final Timer timer = new Timer();
			final TimerTask task = new LocalUrlTimerTask(this);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						task.run();
					} finally {
						timer.cancel();
					}
				}
			}, ViewConfiguration.getZoomControlsTimeout());
		}
	}

	@Override
	public String getName() {
		return "LocalUrlActivity";
	}
}
