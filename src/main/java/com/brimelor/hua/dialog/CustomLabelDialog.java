/*
 * Dialog for typing a custom label. Confirm trims the text and checks that it is neither longer
 * than 15 characters nor blank. A failed check shows a centered toast and leaves the dialog open;
 * a passing check closes it. The cancel area closes it without checking.
 */
package com.brimelor.hua.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastHelper;

import org.apache.commons.lang3.StringUtils;

public class CustomLabelDialog extends Dialog implements View.OnClickListener {

	private RelativeLayout cancelLayout;
	private EditText inputText;
	private Button confirmButton;

	private Context context;
	private LayoutInflater inflater;

	public CustomLabelDialog(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public CustomLabelDialog(Context context, int theme) {
		super(context, theme);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(inflater.inflate(R.layout.layout_custom_label, null));
		cancelLayout = (RelativeLayout) findViewById(R.id.enter_mine_page);
		cancelLayout.setOnClickListener(this);
		inputText = (EditText) findViewById(R.id.input_text);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Returns the input when it passes and an empty string when it fails. Input must not be null.
	 */
	public String confrim(String inputString) {
		int length = inputString.length();
		// Length counts UTF-16 chars, so 15 Chinese characters pass and 16 show the over-limit
		// toast.
		if (length > 15) {
			ToastHelper.showCenterToast("字数超过限制", context);
			inputString = "";
		} else if (StringUtils.isBlank(inputString)) {
			ToastHelper.showCenterToast("文字不能为空", context);
			inputString = "";
		} else {// 符合规则可执行正确的效果
			dismiss();
		}
		return inputString;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enter_mine_page:
			dismiss();
			break;
		case R.id.confirm_button:
			// Trimming keeps leading and trailing spaces out of both the length limit and the
			// blank check.
			String inputString = inputText.getText().toString().trim();
			// The returned string is discarded, so a valid label only closes the dialog here.
			confrim(inputString);
			break;
		}
	}

}
