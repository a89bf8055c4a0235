package com.brimelor.hua.huaactivity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps SetPipiNOActivity's password within the 16 characters the screen accepts.
 */
class PasswordWatcher implements TextWatcher {

	static final int MAX_LENGTH = 16;

	final SetPipiNOActivity activity;

	PasswordWatcher(SetPipiNOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > MAX_LENGTH) {
			s.delete(MAX_LENGTH, s.length());
		}
	}
}
