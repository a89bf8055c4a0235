/*
 * Timer task that asks the input method service to show the soft keyboard for RegisterActivity's
 * mobileInput, passing 0 for no extra flags.
 */
package com.brimelor.hua.huaactivity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final RegisterActivity activity;

    ShowKeyboardTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.mobileInput.getContext().getSystemService("input_method")).showSoftInput(activity.mobileInput, 0);
    }
}
