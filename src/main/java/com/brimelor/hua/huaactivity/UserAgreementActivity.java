/*
 * Shows the bundled user agreement page from the app's assets in a WebView, sets the title text to
 * the agreement name, and closes the page through CloseClickListener on the back button.
 */
package com.brimelor.hua.huaactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.base.BasePageActivity;

public class UserAgreementActivity extends BasePageActivity
{

	private WebView webView;

	@Override
	public String getName()
	{
		return "UserAgreementActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreemenmt);
		webView = (WebView) findViewById(R.id.user_agreement_wv);
		leftButton = (Button) findViewById(R.id.back_btn);
		rightButton = (Button) findViewById(R.id.base_title_right);
		rightButton.setText("用户协议");
		webView.loadUrl("file:///android_asset/user.html");
		leftButton.setOnClickListener(new CloseClickListener(this));
	}

}
