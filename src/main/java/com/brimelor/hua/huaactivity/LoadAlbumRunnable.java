/*
 * Scans the device's JPEG and PNG images through MediaStore and groups them by folder for
 * SendComicActivity. Each new parent directory becomes an ImageFloder holding its first image and
 * a count of the files matched by ImageFileFilter. The folder with the most matches becomes
 * albumDir, and posting 3 at the end tells the handler to show the album.
 */
package com.brimelor.hua.huaactivity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brimelor.hua.bean.ImageFloder;

import java.io.File;

class LoadAlbumRunnable implements Runnable {
    final SendComicActivity activity;

    LoadAlbumRunnable(SendComicActivity activity) {
        this.activity = activity;
    }

    /**
     * 查找系统图片
     */
    @Override
    public void run() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // With no direction given, the DATE_MODIFIED sort is ascending, so each folder's first
        // image path is its earliest-modified picture.
        Cursor mCursor = this.activity.getContentResolver().query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

        String firstImage = null;
        while (mCursor.moveToNext()) {
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if (firstImage == null) firstImage = path;
            File parentFile = new File(path).getParentFile();
            if (parentFile == null) {
                continue;
            }
            String dirPath = parentFile.getAbsolutePath();
            // Only the first image seen in a folder creates its entry; later images from the same
            // directory are skipped here.
            if (activity.uniqueDirs.contains(dirPath)) {
                continue;
            }

            activity.uniqueDirs.add(dirPath);
            ImageFloder floder = new ImageFloder();
            floder.setDir(dirPath);
            floder.setFirstImagePath(path);
            // list() returns null for an unreadable directory. Such a folder is already in
            // uniqueDirs, so it is skipped for the rest of the scan without an entry.
            if (parentFile.list() == null) continue;
            int returnFileCount = parentFile.list(new ImageFileFilter(this)).length;
            floder.setCount(returnFileCount);
            this.activity.folders.add(floder);
            // A strictly greater count is needed to replace albumDir, so on a tie the earlier
            // folder stays. For example, counts 5, 12 and 12 leave the second folder.
            if (returnFileCount > this.activity.pendingCount) {
                this.activity.pendingCount = returnFileCount;
                this.activity.albumDir = parentFile;
            }
        }
        mCursor.close();
        activity.uniqueDirs = null;
        this.activity.handler.sendEmptyMessage(3);

    }
}
