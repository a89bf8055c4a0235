/*
 * Dialog button listener that cancels the dialog which raised it, so that dialog's cancel handling
 * runs rather than a plain dismiss.
 */
package com.brimelor.hua.fragment;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {

    CancelClickListener(CommentFragment outer) {
        this.outer = outer;
    }

    final CommentFragment outer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }

}
