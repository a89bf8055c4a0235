/*
 * Sets RegisterActivity's getCodeButton to the given text and makes it clickable again; since it
 * touches a view, it must run on the UI thread.
 */
package com.brimelor.hua.huaactivity;

class SetButtonTextRunnable implements Runnable {
    final RegisterActivity activity;
    private final String text;

    SetButtonTextRunnable(RegisterActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.getCodeButton.setText(text);
        activity.getCodeButton.setClickable(true);
    }
}
