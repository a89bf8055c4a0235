/*
 * Scans the device's JPEG and PNG images through MediaStore, ordered by date_modified from oldest
 * to newest, and groups them by parent folder. Each new folder becomes an ImageFloder holding its
 * first image and a file count, added to the activity's floders, and the folder with the most
 * images becomes currentDir. dirPaths serves as the seen-set during the scan and is set to null
 * afterwards, then message 272 is sent.
 */
package com.brimelor.hua.huaactivity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brimelor.hua.bean.ImageFloder;

import java.io.File;

class ImageFloderLoadTask implements Runnable {
    final ImageFloderActivity activity;

    ImageFloderLoadTask(final ImageFloderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String firstImagePath = null;
        Uri mimageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor mCursor = activity.getContentResolver().query(mimageUri, null, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, "date_modified");
        while (mCursor.moveToNext()) {
            String path = mCursor.getString(mCursor.getColumnIndex("_data"));
            if (firstImagePath == null) {
                firstImagePath = path;
            }
            File parentFile = new File(path).getParentFile();
            if (parentFile != null) {
                String dirPtah = parentFile.getAbsolutePath();
                // dirPaths stops a folder from being added twice when several of its images appear
                // in the query.
                if (!activity.dirPaths.contains(dirPtah)) {
                    activity.dirPaths.add(dirPtah);
                    ImageFloder imageFloder = new ImageFloder();
                    imageFloder.setDir(dirPtah);
                    imageFloder.setFirstImagePath(path);
                    // list() returns null for a folder that cannot be read. Such a folder is not
                    // added to floders, though its path stays in dirPaths.
                    if (parentFile.list() != null) {
                        int picSize = parentFile.list(new ImageFileFilter(this)).length;
                        imageFloder.setCount(picSize);
                        activity.floders.add(imageFloder);
                        // remember the folder holding the most images
                        if (picSize > activity.unusedCount) {
                            // Only a strictly larger count wins, so if two folders both hold 12
                            // images, the one seen first stays current.
                            activity.unusedCount = picSize;
                            activity.currentDir = parentFile;
                        }
                    }
                }
            }
        }
        mCursor.close();
        activity.dirPaths = null;
        activity.handler.sendEmptyMessage(272);
    }
}
