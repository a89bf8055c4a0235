package com.brimelor.hua.huaactivity;

/**
 * Keeps SetPipiNOActivity's pipi number within 16 characters, as the password.
 */
class PipiNoWatcher extends PasswordWatcher {

	PipiNoWatcher(SetPipiNOActivity activity) {
		super(activity);
	}
}
