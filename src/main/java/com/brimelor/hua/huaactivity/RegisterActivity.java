/*
 * Runs a screen that collects a mobile number, an SMS code and a password, and either registers a
 * new account or resets a password, depending on the launch intent's "type" extra. The get-code
 * button checks the number, disables itself, resets the countdown and requests an SMS code. The
 * done button validates all three fields, shows the loading dialog and hands off to LoginEvent.
 * LoginEvent instances posted on the default EventBus reach onEventMainThread, which closes the
 * dialog and opens the main page or shows an error toast.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.LoginEvent;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.FlatEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import de.greenrobot.event.EventBus;

/*
 * 注册页面
 */
public class RegisterActivity extends BasePageActivity implements
		OnClickListener {
	FlatEditText mobileInput;
	private FlatEditText codeInput;
	private FlatEditText passwordInput;
	Button getCodeButton;
	private ImageView passwordToggle;
	private String registerType;
	/**
	 * Reset to 60 on every accepted code request before startCountdown runs, so each countdown
	 * begins from the full value.
	 */
	public int countdownSeconds = 60;
	/**
	 * Starts true, so the first tap on the toggle switches the field to masked input.
	 */
	private boolean passwordVisible = true;
	private Intent launchIntent;
	/**
	 * Kept so onDestroy can cancel the delayed keyboard task if the page closes within 500 ms.
	 */
	private Timer keyboardTimer;

	@Override
	public String getName() {
		return "RegisterActivity";
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.register_title_back:
			finish();
			break;
		case R.id.register_title_done:
			submitRegistration();
			break;
		case R.id.register_get_code:
			if (RegisterActivity.isMobileNO(mobileInput.getText().toString())) {
				// Disabled before the request goes out so a second tap cannot send another code
				// request.
				getCodeButton.setClickable(false);
				countdownSeconds = 60;
				startCountdown();
				requestSmsCode();
			} else {
				ToastHelper.showCenterToast("手机号码不正确", RegisterActivity.this);
			}
			break;
		case R.id.register_password_visible:
			if (passwordVisible) {
				passwordInput
						.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
				passwordToggle.setBackgroundResource(R.drawable.login_invisible);
				passwordVisible = false;
			} else {
				passwordInput
						.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
				passwordToggle.setBackgroundResource(R.drawable.login_visible);
				passwordVisible = true;
			}
			// Changing the input type can move the cursor, so it is put back at the end of the
			// text.
			Editable etable = passwordInput.getText();
			Selection.setSelection(etable, etable.length());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Registered before anything else so LoginEvent posts reach onEventMainThread; onDestroy
		// must undo this.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_register_new);
		launchIntent = getIntent();
		// The launching intent must carry this extra, because bindViews and submitRegistration
		// call equals on it.
		registerType = launchIntent.getStringExtra("type");
		bindViews();
		keyboardTimer = new Timer();
		// Runs once, 500 ms after creation.
		keyboardTimer.schedule(new ShowKeyboardTask(this), 500);
	}

	private void bindViews() {
		mobileInput = (FlatEditText) findViewById(R.id.register_mobile_input);
		codeInput = (FlatEditText) findViewById(R.id.register_code_input);
		passwordInput = (FlatEditText) findViewById(R.id.register_password_input);
		leftButton = (Button) findViewById(R.id.register_title_back);
		rightButton = (Button) findViewById(R.id.re_title_content);
		centerButton = (Button) findViewById(R.id.register_title_done);
		getCodeButton = (Button) findViewById(R.id.register_get_code);
		passwordToggle = (ImageView) findViewById(R.id.register_password_visible);
		centerButton.setText("完成");
		// Only "regist" means registration; any other value is handled as a password reset.
		if (registerType.equals("regist")) {
			rightButton.setText("注册");
		} else {
			rightButton.setText("获取验证码");
		}
		getCodeButton
				.setTextColor(getResources().getColor(R.color.app_fore_pale));
		getCodeButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);
		passwordToggle.setOnClickListener(this);
	}

	private void requestSmsCode() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobileInput.getText().toString());
		params.put("zone", "0086");
		params.put("type", registerType);
		new HttpRequest().url(EnvConfig.userHost + "/smscode")
				.params(params).get(new RegisterCallback(this));
	}

	private void submitRegistration() {
		String mobile = mobileInput.getText().toString();
		String password = passwordInput.getText().toString();
		String smscode = codeInput.getText().toString();
		// Checks run in order and stop at the first failure, so only one toast is shown.
		if (StringUtils.isEmpty(mobile) || !isMobileNO(mobile)) {
			ToastHelper.showCenterToast("请填写正确手机号", RegisterActivity.this);
		} else if (StringUtils.isEmpty(smscode)) {
			ToastHelper.showCenterToast("验证码不能为空", RegisterActivity.this);
		} else if (password.length() < 6 || password.length() > 16) {
			ToastHelper.showCenterToast("密码长度不对", RegisterActivity.this);
		} else {
			// Skips showing the dialog if one is already up, so dialogs don't stack.
			if (!LoadingDialog.isShowing()) {
				LoadingDialog.show(this, false, false);
			}
			if (registerType.equals("regist")) {
				LoginEvent.addNecessaryInfo(mobile, "MOBILE");
				// Only the MD5 digest of the password is passed on, never the typed text.
				LoginEvent.addMobileInfo(NetworkUtils.md5(password), smscode);
				LoginEvent.register(this);
			} else {
				LoginEvent.updatePwd(mobile, "MOBILE",
						NetworkUtils.md5(password), smscode, this);
			}
		}
	}

	private void startCountdown() {
		CountdownThread cdt = new CountdownThread(this);
		cdt.start();

	}

	public static boolean isMobileNO(String mobiles) {
		// The whole string must be "1", then any digit, then nine more digits: 11 digits in all. A
		// 12-digit string or a leading 2 fails.
		Pattern p = Pattern.compile("^(1[0-9])\\d{9}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * Posts the button-text update to the UI thread, so this can be called from a background
	 * thread.
	 */
	final void showMessage(String message) {
		runOnUiThread(new SetButtonTextRunnable(this, message));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Null-checked so a destroy that happens before the timer exists still completes.
		if (keyboardTimer != null) {
			keyboardTimer.cancel();
		}
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
	}

	// 登录返回
	public void onEventMainThread(LoginEvent loginEvent) {
		int ret = loginEvent.getStatus();
		Intent intent = new Intent();
		// The dialog is closed whatever the outcome, before the status is checked.
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		// Status 1 opens MainActivity and closes this page. 1101 means a wrong SMS code and 1002
		// means the user already exists; any other value shows a generic failure.
		if (ret == 1) {
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else if (ret == 1101) {
			ToastHelper.showCenterToast("手机验证码错误", this);
		} else if (ret == 1002) {
			ToastHelper.showCenterToast("用户已存在", this);
		} else {
			ToastHelper.showCenterToast("注册失败", this);
		}
	}
}
