/*
 * Saves a local image file into the device gallery. It inserts a MediaStore row tagged with the
 * camera folder's bucket fields, writes the bitmap into that row as PNG through the content
 * resolver, and reports the outcome with a toast. On any failure the inserted row is deleted, so
 * no empty entry stays in the gallery.
 */
package com.brimelor.hua.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.OutputStream;

public class LocalImageSaver {

    /**
     * Camera folder under the storage root given by BitmapUtil; the hashCode of this path is
     * stored as the bucket id.
     */
    private static final String cameraDir = BitmapUtil.getSDCard() + "/DCIM/Camera";
    private static final String bucketId = String.valueOf(cameraDir.hashCode());

    @SuppressLint("DefaultLocale")
	public static void saveLocalImg(Context context, String imgUrl) {

        ContentValues values = new ContentValues(8);

        // The current time is used as both title and display name; kk is the hour from 1 to 24.
        String displayName = DateFormat.format("yyyy-MM-dd kk.mm.ss", System.currentTimeMillis()).toString();
        values.put(MediaStore.Images.Media.TITLE, displayName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.DESCRIPTION, "pictureapp");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);

        String bucketDisplayName = new File(cameraDir).getName().toLowerCase() ;

        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, bucketDisplayName);

        Uri insertUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        
        OutputStream os = null;
        try {
        	os = context.getContentResolver().openOutputStream(insertUri);
        	
        	// Decodes the file synchronously through Universal Image Loader, blocking the calling
        	// thread. A null bitmap throws at compress and takes the failure branch.
        	ImageLoader.getInstance().loadImageSync("file://" + imgUrl)
        	.compress(Bitmap.CompressFormat.PNG, 100, os);
        	os.close();
        	Toast.makeText(context, "图片已成功保存至：" + cameraDir + "/", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        	e.printStackTrace();
        	if (os != null) {
        		try {
        			os.close();
        		} catch (Exception ignored) {
        		}
        	}
        	// Removes the row that was inserted before the write failed.
        	if (insertUri != null) {
        		context.getContentResolver().delete(insertUri, null, null);
        	}
        	Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
