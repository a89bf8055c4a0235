/*
 * Button listener for a WebActivity dialog that cancels it, which also runs any cancel listener
 * set on that dialog before it is dismissed.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

// 对话框取消监听器
class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final WebActivity activity;

    DialogCancelListener2(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
