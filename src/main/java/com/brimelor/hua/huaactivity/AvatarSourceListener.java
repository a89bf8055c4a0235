/*
 * Handles the choice made in UserInfoChangActivity's avatar popup. "拍照片" starts a camera capture
 * that writes a PNG named by the current time into the shared screenshotDir, and "相册选择" starts a
 * gallery pick. The request codes 2 and 4 tell the two results apart, and the file name is kept in
 * the static photoFileName.
 */
package com.brimelor.hua.huaactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.brimelor.hua.view.popup.ChoiceListener;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

class AvatarSourceListener implements ChoiceListener {
    final UserInfoChangActivity activity;

    AvatarSourceListener(UserInfoChangActivity userInfoChangActivity) {
        activity = userInfoChangActivity;
    }

    public void selected(String str) {
        Intent intent;
        if (StringUtils.equals("拍照片", str)) {
            // Capture needs mounted external storage; otherwise the tap only closes the popup.
            if (Environment.getExternalStorageState().equals("mounted")) {
                try {
                    UserInfoChangActivity.photoFileName = "";
                    // For example, epoch milliseconds 1700000000000 give "1700000000000.png".
                    UserInfoChangActivity.photoFileName = String.valueOf(new Date().getTime()) + ".png";
                    if (!UserInfoChangActivity.screenshotDir.exists()) {
                        File file = UserInfoChangActivity.screenshotDir;
                        file.mkdirs();
                    }
                    intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("orientation", 0);
                    // The output extra makes the camera app write the full image to this file.
                    intent.putExtra("output", Uri.fromFile(new File(UserInfoChangActivity.screenshotDir, UserInfoChangActivity.photoFileName)));
                    activity.startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                }
            }
        } else if (StringUtils.equals("相册选择", str)) {
            activity.intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(activity.intent, 4);
        }
        // Runs for every string, including ones that match neither option.
        activity.popupMenu.dismiss();
    }
}
