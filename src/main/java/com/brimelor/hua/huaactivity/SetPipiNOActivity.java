/*
 * Sets the account's pipi number together with a password and sends both to the user host's
 * updatepwd endpoint. onCreate wires the views; if the session already has a pipi number, it is
 * shown in a disabled, unfocusable field. The finish button checks lengths, shows the loading
 * dialog and calls setPipiNO, whose request reports to ModifyPipiNoCallback. The eye button
 * toggles password visibility, using passVisibility as its state.
 */
package com.brimelor.hua.huaactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.util.NoKeyListener;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SetPipiNOActivity extends BasePageActivity implements
		View.OnClickListener {
	/**
	 * True while the password is shown as plain text; starts hidden.
	 */
	private boolean passVisibility = false;
	EditText pipiNOEdit;
	private EditText passwordEdit;
	private ImageView eyeView;

	private void setPipiNO(String pass, String pipiNO) {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("uid", UserSession.uid + "");
		paras.put("atoken", UserSession.accessToken);
		// Only the MD5 form of the password goes into the request.
		paras.put("password", NetworkUtils.md5(pass));
		paras.put("pipino", pipiNO);
		new HttpRequest().url(EnvConfig.userHost + "/passport/userinfo/updatepwd")
				.params(paras).post(new ModifyPipiNoCallback(this));
	}

	@Override
	public String getName() {
		return "SetPipiNOActivity";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_oc_Eye:
			// 切换密码是否可见
			if (passVisibility) {
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
				eyeView.setBackgroundResource(R.drawable.oc_eye_close);
				passVisibility = false;
			} else {
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
				eyeView.setBackgroundResource(R.drawable.oc_eye_open);
				passVisibility = true;
			}
			// Places the cursor after the last character once the input type has been swapped.
			Editable etable = passwordEdit.getText();
			Selection.setSelection(etable, etable.length());
			break;
		case R.id.button3:
			// 完成
			String pipino = pipiNOEdit.getText().toString().trim();
			String pass = passwordEdit.getText().toString().trim();
			// Lengths are measured after trimming. The pipi number needs at least 5 characters and
			// the password 6 to 16, so a 5-character or 17-character password is refused.
			if (pipino.length() < 5) {
				ToastHelper.showCenterToast("皮皮号长度不对", SetPipiNOActivity.this);

			} else if (pass.length() > 16 || pass.length() < 6) {
				ToastHelper.showCenterToast("密码长度不对", SetPipiNOActivity.this);

			} else {
				// The dialog is shown only if not already up, so a repeated tap does not stack
				// another.
				if (!LoadingDialog.isShowing()) {
					LoadingDialog.show(SetPipiNOActivity.this, "修改中", false, false);
				}
				setPipiNO(pass, pipino);
			}
			break;
		case R.id.button1:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actv_setpipino);
		leftButton = (Button) findViewById(R.id.button1);
		rightButton = (Button) findViewById(R.id.button2);
		centerButton = (Button) findViewById(R.id.button3);
		centerButton.setText("完成");
		rightButton.setText("设置皮皮号");

		pipiNOEdit = (EditText) findViewById(R.id.et_setpipiNO_input);
		// A blank session value leaves the field editable with no preset text.
		if (StringUtils.isNotBlank(UserSession.pipiNo)) {
			pipiNOEdit.setText(UserSession.pipiNo + "");
			pipiNOEdit.setEnabled(false);
			pipiNOEdit.setFocusable(false);
			pipiNOEdit.setBackgroundColor(getResources().getColor(
					R.color.oc_tra_black));
		}

		passwordEdit = (EditText) findViewById(R.id.et_setpipiNO_input2);
		eyeView = (ImageView) findViewById(R.id.iv_oc_Eye);
		pipiNOEdit.setKeyListener(new NoKeyListener());
		passwordEdit.setKeyListener(new NoKeyListener());
		pipiNOEdit.addTextChangedListener(new PipiNoWatcher(
				SetPipiNOActivity.this));
		passwordEdit.addTextChangedListener(new PasswordWatcher(
				SetPipiNOActivity.this));
		leftButton.setOnClickListener(this);
		centerButton.setOnClickListener(this);
		eyeView.setOnClickListener(this);
	}
}
