/*
 * Logs in by mobile number and password or through QQ, WeChat or Weibo. A mobile login checks the
 * number, the password and the network, shows the loading dialog and calls LoginEvent.login; the
 * third-party buttons show the dialog and start the platform's authorization with listener
 * classes, for which fetchPlatformInfo and refreshOnUiThread are package-visible. Results arrive
 * as a LoginEvent on the main thread while the page is resumed: status 1 opens MainActivity, and
 * 1001 either registers with the pending key and value or reports an unknown user.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.LoginEvent;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.ResizeLayout;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/*
 * 登录页面: 手机号密码登录, QQ / 微信 / 微博登录, 注册与找回密码入口
 */
public class LoginActivity extends BasePageActivity implements OnClickListener {
	private static final String QQ_APP_ID = "100000000";
	/**
	 * Static so the static initOpenidAndToken can reach it; it is replaced on every onCreate and
	 * is null before the first one, so that method must not run earlier.
	 */
	static Tencent tencent;
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	private EditText mobileInput;
	private EditText passwordInput;
	View scrollView;
	View thirdPartyLayout;
	View bottomLayout;
	/** 为 true 时忽略布局尺寸变化, 直到输入框第一次获得或失去焦点 */
	boolean isFirstLogin;
	/**
	 * When it is non-null as a 1001 reply arrives, it and pendingInfoValue go to
	 * LoginEvent.addNecessaryInfo before registering.
	 */
	String pendingInfoKey;
	String pendingInfoValue;

	@Override
	public String getName() {
		return "LoginActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		isFirstLogin = getIntent().getBooleanExtra("first", false);
		tencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
		mobileInput = (EditText) findViewById(R.id.login_mobile_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		scrollView = findViewById(R.id.login_scroll);
		thirdPartyLayout = findViewById(R.id.login_third_party);
		bottomLayout = findViewById(R.id.login_bottom);
		((ResizeLayout) findViewById(R.id.login_root))
				.setOnResizeListener(new LoginResizeListener(this));
		mobileInput.setOnFocusChangeListener(new LoginFocusListener(this));
		passwordInput.setOnFocusChangeListener(new LoginAltFocusListener(this));
		findViewById(R.id.login_button).setOnClickListener(this);
		findViewById(R.id.login_register).setOnClickListener(this);
		findViewById(R.id.login_agreement).setOnClickListener(this);
		findViewById(R.id.login_forget).setOnClickListener(this);
		findViewById(R.id.login_qq).setOnClickListener(this);
		findViewById(R.id.login_weixin).setOnClickListener(this);
		findViewById(R.id.login_weibo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_button:
			// The number is trimmed and the password is not, so spaces stay part of the password
			// and of its hash.
			String mobile = mobileInput.getText().toString().trim();
			String password = passwordInput.getText().toString();
			if (!RegisterActivity.isMobileNO(mobile)) {
				ToastHelper.showCenterToast("请填写正确手机号", this);
			} else if (TextUtils.isEmpty(password)) {
				ToastHelper.showCenterToast("密码不能为空", this);
			} else if (!NetworkUtils.isNetWork(this)) {
				ToastHelper.nowifiToast(this);
			} else {
				showLoading();
				// Clearing the key makes a 1001 reply to this mobile login show "用户不存在", even if
				// an earlier third-party attempt left a key behind.
				pendingInfoKey = null;
				// The password is sent only as its MD5 digest, with the login type "MOBILE".
				LoginEvent.login(mobile, "MOBILE", NetworkUtils.md5(password), this);
			}
			break;
		case R.id.login_register:
			openRegister("regist");
			break;
		case R.id.login_forget:
			openRegister("mdfpwd");
			break;
		case R.id.login_agreement:
			startActivity(new Intent(this, UserAgreementActivity.class));
			break;
		case R.id.login_qq:
			showLoading();
			tencent.login(this, "all", new LoginQqListener(this));
			break;
		case R.id.login_weixin:
			showLoading();
			mController.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new LoginUmAuthListener(this, "WEIXIN"));
			break;
		case R.id.login_weibo:
			showLoading();
			mController.doOauthVerify(this, SHARE_MEDIA.SINA, new LoginUmAuthListener(this, "WEIBO"));
			break;
		}
	}

	/** 注册 type 为 "regist", 其它值为找回密码 */
	private void openRegister(String type) {
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	private void showLoading() {
		// Skips a second dialog when one is already up, so repeated taps do not stack dialogs.
		if (!LoadingDialog.isShowing()) {
			LoadingDialog.show(this, false, false);
		}
	}

	/** 授权成功后获取第三方用户信息 */
	void fetchPlatformInfo(SHARE_MEDIA media, String platform) {
		mController.getPlatformInfo(this, media, new LoginUmDataListener(this, platform));
	}

	/** 取消或失败时关闭加载框 */
	void refreshOnUiThread() {
		runOnUiThread(new LoginDismissDialogTask(this));
	}

	public static void initOpenidAndToken(JSONObject json) {
		// optString gives "" for a missing key, so the token and openid are set only when both are
		// present; expires may be empty.
		String token = json.optString("access_token");
		String expires = json.optString("expires_in");
		String openId = json.optString("openid");
		if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(openId)) {
			tencent.setAccessToken(token, expires);
			tencent.setOpenId(openId);
		}
	}

	// 只在前台接收登录结果, 注册页发出的事件由注册页自己处理
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so each resume registers once; a result posted while the page is
		// paused does not reach it.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog does not outlive the page, for example when the user leaves
		// during a pending login.
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
	}

	// 登录返回
	public void onEventMainThread(LoginEvent loginEvent) {
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		int ret = loginEvent.getStatus();
		if (ret == 1) {
			// finish removes the login page, so going back from the main page does not return
			// here.
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else if (ret == 1001 && pendingInfoKey != null) {
			// 第三方账号第一次登录: 用平台的 id 注册, 注册返回后同样进入主页
			showLoading();
			// The platform id is added before register, so the registration carries it; the dialog
			// shown again waits for the next LoginEvent, whose status 1 then opens MainActivity.
			LoginEvent.addNecessaryInfo(pendingInfoKey, pendingInfoValue);
			LoginEvent.register(this);
		} else if (ret == 1001) {
			ToastHelper.showCenterToast("用户不存在", this);
		} else {
			ToastHelper.showCenterToast("登录失败", this);
		}
	}
}
