/*
 * Key listener for a version-check dialog that consumes only the search key, so that key does
 * nothing while the dialog is open; every other key, back included, goes on to the dialog's normal
 * handling.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;
import android.view.KeyEvent;

// 对话框按键监听器
class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    final VersionCheckActivity activity;

    DialogBackKeyListener(final VersionCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
