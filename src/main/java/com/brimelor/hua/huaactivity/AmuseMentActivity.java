/*
 * Hosts a web page in a WebView with a title, a share button and a close control. onCreate reads
 * the page URL, title, share mode and webType from the intent. initView then enables JavaScript,
 * registers JsBridge as window.local_obj and loads the page, as a POST carrying the session fields
 * when webType is "inside" and as a plain GET otherwise. Sharing injects scripts that pass the
 * page's share element texts back to the bridge, whose sources map supplies the fields of
 * ShareCommonDialog. onResume reloads the page when AppState.webReloadState is 2, and
 * onActivityResult forwards Umeng SSO results and file-picker results.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.ShareCommonDialog;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.util.EncodingUtils;

public class AmuseMentActivity extends BasePageActivity implements View.OnClickListener {
	@Override
	public String getName() {
		return "AmuseMentActivity";
	}

	private LinearLayout closeLayout;
	TextView titleView;
	private Button shareButton;

	private WebView webView;
	private String url;

	String title;
	private String webType2;
	private String postData;

	private Intent intent;

	private String webType;

	/**
	 * The SuppressLint covers the JavaScript and bridge settings below. Page script sees the
	 * bridge as window.local_obj, the name the share scripts built in onCreate call.
	 */
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	public void initView() {
		shareButton = (Button) findViewById(R.id.shareButton);
		titleView = (TextView) findViewById(R.id.webTitleView);
		webView = (WebView) findViewById(R.id.webView);
		closeLayout = (LinearLayout) findViewById(R.id.closeLayout);

		if (StringUtils.isNotBlank(title)) {
			titleView.setText(title);
		}

		webSettings = webView.getSettings();
		webView.getSettings().setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);

		jsBridge = new JsBridge(this);
		webView.addJavascriptInterface(jsBridge, "local_obj");
		webView.setWebViewClient(new AmuseMentWebViewClient(this));
		webView.setWebChromeClient(new WebChromeHandler(this));

		// Only "inside" pages get the session fields as a form-encoded POST body and a visible
		// share button. Any other or missing webType loads the URL with a GET and hides sharing.
		if (StringUtils.isNotBlank(webType2)) {
			if (webType2.equals("inside")) {
				postData = "deviceId=" + UserSession.userLevel + "&uid=" + UserSession.uid + "&atoken="
						+ UserSession.accessToken;
				byte[] postDate = EncodingUtils.getBytes(postData, "BASE64");
				webView.postUrl(url, postDate);
				shareButton.setVisibility(View.VISIBLE);
			} else {
				webView.loadUrl(url);
				shareButton.setVisibility(View.GONE);
			}
		} else {
			webView.loadUrl(url);
			shareButton.setVisibility(View.GONE);
		}
		shareButton.setOnClickListener(this);
		closeLayout.setOnClickListener(this);
	}

	private int shareMode;
	String htmlSourceScript;
	String shareUrlScript, shareSinaScript, shareRetUrlScript, shareTitleScript, shareContentScript, shareImgScript;
	private String shareRetUrl, shareUrl, shareContent, shareTitle, shareImg, shareSina;

	private JsBridge jsBridge;


	private WebSettings webSettings;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// SSO授权回调
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		// Umeng looks up a handler by request code, and a non-null handler means this result
		// belongs to its SSO sign-in and is passed on.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// Request 5 hands the picked file's Uri to the waiting filePathCallback and then clears
		// it, so each callback is answered once. When the picker returns no data, the callback is
		// left as it is.
		if (data != null && requestCode == 5) {
			Uri result = data.getData();
			filePathCallback.onReceiveValue(result);
			filePathCallback = null;

		}
	}

	ValueCallback<Uri> filePathCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amusement);
		intent = getIntent();
		title = intent.getStringExtra("name");
		webType = intent.getStringExtra("type");
		url = intent.getStringExtra("url");
		shareMode = intent.getIntExtra("share", 0);
		webType2 = intent.getStringExtra("webType");

		initView();
		// Each script runs in the page and calls local_obj.showSoure with an element's innerText
		// and a key naming the share field. The first script sends the whole html innerHTML
		// wrapped in a head tag instead. The scripts are built after initView has loaded the page,
		// and they are injected only when the share button is tapped.
		htmlSourceScript = "javascript:window.local_obj.showSoure('<head>'+"
				+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');";
		shareUrlScript = "javascript:window.local_obj.showSoure(document.getElementById('shareUrl').innerText,'shareUrl');";
		shareRetUrlScript = "javascript:window.local_obj.showSoure(document.getElementById('shareRetUrl').innerText,'shareRetUrl');";
		shareTitleScript = "javascript:window.local_obj.showSoure(document.getElementById('shareTitle').innerText,'shareTitle');";
		shareContentScript = "javascript:window.local_obj.showSoure(document.getElementById('shareContent').innerText,'shareContent');";
		shareImgScript = "javascript:window.local_obj.showSoure(document.getElementById('shareImg').innerText,'shareImg');";
		shareSinaScript = "javascript:window.local_obj.showSoure(document.getElementById('shareSinaImg').innerText,'shareSina');";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// State 2 triggers a one-time reload and is set back to 1, so later resumes don't repeat
		// it. The load follows the same POST or GET choice as initView, but here share visibility
		// comes from the share extra, where 0 hides the button.
		if (AppState.webReloadState == 2) {
			AppState.webReloadState = 1;
			if (StringUtils.isNotBlank(webType2)) {
				if (webType2.equals("inside")) {
					postData = "deviceId=" + UserSession.userLevel + "&uid=" + UserSession.uid + "&atoken="
							+ UserSession.accessToken;
					byte[] postDate = EncodingUtils.getBytes(postData, "BASE64");
					webView.postUrl(url, postDate);
				} else {
					webView.loadUrl(url);
				}
			} else {
				webView.loadUrl(url);
			}
			if (shareMode == 0) {
				shareButton.setVisibility(View.GONE);
			} else {
				shareButton.setVisibility(View.VISIBLE);
			}
			webView.reload();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shareButton:
			// The six scripts ask the page for the share fields, and the values are then read from
			// jsBridge.sources by key. A blank or missing title becomes a single space, while the
			// other fields are passed as found and may be null.
			webView.loadUrl(shareTitleScript);
			webView.loadUrl(shareContentScript);
			webView.loadUrl(shareImgScript);
			webView.loadUrl(shareRetUrlScript);
			webView.loadUrl(shareUrlScript);
			webView.loadUrl(shareSinaScript);
			shareTitle = StringUtils.defaultIfBlank(jsBridge.sources.get("shareTitle"), " ");
			shareContent = jsBridge.sources.get("shareContent");
			shareImg = jsBridge.sources.get("shareImg");
			shareRetUrl = jsBridge.sources.get("shareRetUrl");
			shareUrl = jsBridge.sources.get("shareUrl");
			shareSina = jsBridge.sources.get("shareSina");
			ShareCommonDialog shareDialog = new ShareCommonDialog(this, R.style.Dialog_Fullscreen, shareUrl,
					shareRetUrl, shareTitle, shareContent, shareImg, shareSina);
			// The dialog sits at the bottom of the screen and, once shown, is widened to the
			// screen width held by ScreenHolder, with its height wrapping the content.
			shareDialog.getWindow().setGravity(Gravity.BOTTOM);
			shareDialog.show();
			shareDialog.getWindow().setLayout(ScreenHolder.screenSize.width, LayoutParams.WRAP_CONTENT);
			break;
		case R.id.closeLayout:
			finish();
			break;
		}
	}
}
