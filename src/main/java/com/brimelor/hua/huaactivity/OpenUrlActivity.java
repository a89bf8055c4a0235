/*
 * Displays the web page named by the "url" extra in a WebView. The "opus" extra sets the title,
 * and the "fanchat" extra reveals the chat button. onCreate enables JavaScript, DOM storage,
 * geolocation and saved form data, then attaches chrome, page and download handlers that each
 * receive this activity. The WebView is paused and resumed through reflection, guarded by the
 * paused flag. A file chosen in another activity is passed back to uploadCallback in
 * onActivityResult.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.base.BasePageActivity;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class OpenUrlActivity extends BasePageActivity {

	WebView webView;
	private WebSettings webSettings;
	WebChromeClient chromeClient = new OpenUrlChromeClient(this);
	WebViewClient viewClient = new OpenUrlWebViewClient(this);
	/**
	 * Pending file-choice callback; onActivityResult answers it once and then clears it.
	 */
	ValueCallback<Uri> uploadCallback;
	/**
	 * Compared with requestCode in onActivityResult; a result under any other code is ignored.
	 */
	static int fileChooserRequestCode = 1;
	private Intent intent;
	private String url;
	boolean opus;
	private LinearLayout backLayout;
	private ImageButton chatButton;
	TextView titleView;
	private String title;
	private boolean fanchat;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hua_openurl);
		webView = (WebView) this.findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.title_tv);
		backLayout =(LinearLayout) this.findViewById(R.id.left_layout);
		chatButton = (ImageButton) this.findViewById(R.id.fanchat);
		backLayout.setOnClickListener(new OpenUrlCloseListener(this));
		intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		opus = intent.getBooleanExtra("opus", false);
		fanchat = intent.getBooleanExtra("fanchat", false);
		// The title is set only when opus is true; String.valueOf shows a missing title as the
		// text "null".
		if (opus) {
			titleView.setText(new StringBuilder(String.valueOf(title)).toString());
		}
		// The chat button is only ever made visible here, never hidden.
		if (fanchat ) {
			chatButton.setVisibility(View.VISIBLE);
		} 
		webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webSettings.setSavePassword(true);// 保存密码
		webSettings.setSaveFormData(true);// 保存表单数据
		webSettings.setJavaScriptEnabled(true);// 是否支持js
		webSettings.setGeolocationEnabled(true);// 启用地理定位
		// Geolocation data is kept under the app's private files directory.
		webSettings.setGeolocationDatabasePath(getFilesDir().getPath());// 设置定位的数据库路径
		webSettings.setDomStorageEnabled(true);// 是否启用本地缓存存储
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(viewClient);
		webView.setDownloadListener(new OpenUrlDownloadListener(this));
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Zoom controls are enabled and the view hidden, then OpenUrlTimerTask runs once on a
		// Timer thread after the platform's zoom-controls timeout rather than at once.
		if (webView != null) {
			webView.getSettings().setBuiltInZoomControls(true);
			webView.setVisibility(View.GONE);

			long timeout = ViewConfiguration.getZoomControlsTimeout();
			scheduleOnce(new OpenUrlTimerTask(this), timeout);
		}
		// Reset so a paused state does not outlive the activity.
		paused = false;
	}

	/** Runs the task once after the delay, then ends the timer's thread. */
	static void scheduleOnce(final TimerTask task, long delay) {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The finally block cancels the timer even when the task throws, so each call's
				// timer thread ends after one run.
				try {
					task.run();
				} finally {
					timer.cancel();
				}
			}
		}, delay);
	}
	
	/**
	 * Set only after a successful reflective onPause, so onResume resumes only a WebView it
	 * actually paused.
	 */
	private boolean paused = false;

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (webView != null) {
				// 通过反射调用 WebView 的 onPause
				Method method = webView.getClass().getMethod("onPause");
				method.invoke(webView);
				paused = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (paused) {
				if (webView != null) {
					Method method = webView.getClass().getMethod("onResume");
					method.invoke(webView);
				}
				// If the lookup or call throws, this line is skipped and paused stays true, so the
				// next onResume tries again.
				paused = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent intent) {
		if (requestCode == fileChooserRequestCode && uploadCallback != null) {
			// A missing intent is delivered as a null Uri, and resultCode is not consulted.
			final Uri result = intent == null ? null : intent.getData();
			uploadCallback.onReceiveValue(result);
			// Cleared so the same callback is never answered twice.
			uploadCallback = null;
		}
	}

	@Override
	public String getName() {
		return "OpenUrlActivity";
	}

}
