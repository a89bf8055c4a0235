/*
 * Handles the two upload results on PaintUploadActivity's looper. It closes any open loading
 * dialog first, whatever the message.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.brimelor.hua.util.LoadingDialog;

class PaintUploadHandler extends Handler {

    final PaintUploadActivity activity;

    PaintUploadHandler(PaintUploadActivity paint_upload_activity, Looper looper) {
        super(looper);
        activity = paint_upload_activity;
    }

    public void handleMessage(Message message) {
        if (LoadingDialog.isShowing())
            LoadingDialog.dismiss();
        switch (message.what) {
        case 28:
            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
            // After success, a non-draft upload opens MainActivity, while a draft only closes this
            // screen.
            if (!activity.isDraft) {
                Intent intent = new Intent(activity, com.brimelor.hua.huaactivity.MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
            break;

        // Failure only shows a toast and leaves the screen open so the upload can be tried again.
        case 29:
            Toast.makeText(activity, "网络好像有问题呦,再试一下吧", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
