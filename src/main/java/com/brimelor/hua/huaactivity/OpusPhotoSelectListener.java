/*
 * Handles the choice made in the photo popup. The camera option writes to a new file in the shared
 * screenshot directory and waits on request code 2. The album option opens the image picker under
 * request code 4. In every case the popup is then closed.
 */
package com.brimelor.hua.huaactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.brimelor.hua.view.popup.ChoiceListener;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 拍照或者相册的弹窗
 */
class OpusPhotoSelectListener implements ChoiceListener {

	final OpusActivity activity;

	OpusPhotoSelectListener(OpusActivity act) {
		activity = act;
	}

	@Override
	public void selected(String item) {
		if (StringUtils.equals("拍照片", item)) {
			// The camera is only started when external storage is mounted. Otherwise the choice
			// does nothing except close the popup.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				try {
					// The name is a millisecond timestamp plus ".jpg". It is kept in a static
					// field so the result handler can find the same file after the camera returns.
					OpusActivity.photoFileName = System
							.currentTimeMillis() + ".jpg";
					
					File screenshotDir = OpusActivity.screenshotDir;
					// The directory is created before the camera starts so it has somewhere to
					// write EXTRA_OUTPUT.
					if (!screenshotDir.exists()) {
						screenshotDir.mkdirs();
					}

					Intent aintent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);

					Uri u = Uri.fromFile(new File(screenshotDir,
							OpusActivity.photoFileName));
					aintent.putExtra("orientation", 0);
					aintent.putExtra(MediaStore.EXTRA_OUTPUT, u);

					activity.startActivityForResult(aintent, 2);

				} catch (ActivityNotFoundException e) {
				}
			}
		} else if (StringUtils.equals("相册选择", item)) {

			activity.intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			activity.startActivityForResult(activity.intent, 4);
		}
		// Runs after both branches and after any unmatched item.
		activity.popupMenu.dismiss();

	}

}
