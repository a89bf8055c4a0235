/*
 * File helpers for size formatting, bitmap downsampling with Base64 encoding, MD5 hashing of file
 * contents, and writing bytes to a path. bitmapToString relies on getSmallBitmap, which calls
 * calculateInSampleSize only for files over 5 MB. The path form of md5 wraps the File form and
 * turns any failure into an empty string.
 */
package com.brimelor.hua.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.apache.commons.codec.binary.Hex;

public class FileUtils2 {

	/**
	 * Scales the byte count by unit code g (1 bytes, 2 KB, 3 MB, 4 GB) and rounds to two decimals
	 * by formatting, then parsing the text back. Any other g returns 0. Example: 1536 with g 2
	 * formats as 1.50, which parses to 1.5.
	 */
	public static double FormetFileSize(long fileS,int g) {
		
		DecimalFormat df = new DecimalFormat("#.00"); 
		
		// US symbols keep the decimal separator a dot so Double.valueOf can parse the text.
		df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
		double resule = 0;
		switch (g) {
		case 1:
			resule = Double.valueOf(df.format((double) fileS));
			break;
		case 2:
			resule = Double.valueOf(df.format((double) fileS / 1024));
			break;
		case 3:
			resule = Double.valueOf(df.format((double) fileS / 1048576));
			break;
		case 4:
			resule = Double.valueOf(df.format((double) fileS / 1073741824));
			break;
		}
		return resule;
	}
	 
	public static String FormetFileSize(long fileS) {
		
		DecimalFormat df = new DecimalFormat("#.00"); 
		String fileSizeString = "";
		// Zero is handled on its own because the #.00 pattern would render it as .00B.
		if(fileS == 0){
			fileSizeString = "0B";
			
		}else{
		
			// Picks the largest unit whose 1024 step the size reaches. Example: 1536 gives 1.50KB
			// and 512 gives 512.00B. Here the default locale decides the decimal separator.
			if (fileS < 1024) {
				fileSizeString = df.format((double) fileS) + "B";
			} else if (fileS < 1048576) {
				fileSizeString = df.format((double) fileS / 1024) + "KB";
			} else if (fileS < 1073741824) {
				fileSizeString = df.format((double) fileS / 1048576) + "MB";
			} else {
				fileSizeString = df.format((double) fileS / 1073741824) + "GB";
			}
		}
		return fileSizeString;
	}

	public static String bitmapToString(String filePath) {
		Bitmap bm = getSmallBitmap(filePath);
		// Returns null when decoding fails; otherwise the image is compressed to JPEG at quality
		// 40 before encoding.
		if (bm == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
		byte[] b = baos.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}
	
	/**
	 * Returns the smaller of the rounded height and width ratios, or 1 when the image already
	 * fits. Example: 2160x4320 against 720x1080 gives a width ratio of round(3.0)=3 and a height
	 * ratio of round(4.0)=4, so the result is 3.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
		// 原始图片的宽高
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
			// 一定都会大于等于目标的宽和高。
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}
	
	public static Bitmap getSmallBitmap(String filePath) {
		Bitmap image = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filePath);
			File fileA = new File(filePath);
			FileDescriptor fd = fis.getFD();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The bounds-only pass fills outWidth and outHeight without allocating pixels;
			// downsampling is set only when the file is larger than 5 MB.
			BitmapFactory.decodeFileDescriptor(fd, null, options);
			if(fileA.exists()&&fileA.length()>5*1024*1024){
				options.inSampleSize = calculateInSampleSize(options, 720, 1080);
			}
			
			options.inJustDecodeBounds = false;
			// Equal source and target densities keep the decoder from rescaling for screen
			// density.
			options.inDensity = 1;
			options.inTargetDensity = 1;
			// Any exception is swallowed and leaves the result null; the stream is closed in the
			// finally block either way.
			image = BitmapFactory.decodeStream(fis,null,options);
			
		} catch (Exception e) {
			

		} finally {

			if (fis != null) {
				try{
				fis.close();
				}catch(IOException e){
					
				}
			}

		}
		return image;
	}

	/**
	 * Hex-encodes the digest from Md5Utils. An IOException propagates to the caller, but the
	 * stream is still closed.
	 */
	public static String md5(File file) throws IOException {
		FileInputStream fileIn = null;
		try {
			fileIn = new FileInputStream(file);
			return new String(Hex.encodeHex(Md5Utils.md5(fileIn)));
		} finally {
			if (fileIn != null) {
				fileIn.close();
			}
		}
	}

	/**
	 * Returns an empty string both for a missing file and for any hashing failure, so a caller
	 * cannot tell the two apart.
	 */
	public static String md5(String path) {
		File file = new File(path);

		if (!file.exists()) {
			return "";
		}
		String md5 = "";
		try {
			md5 = md5(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5;
	}

	/** 把字节写入指定路径的文件并返回该文件 */
	public static File getFileFromBytes(byte[] bytes, String path) throws IOException {
		File file = new File(path);
		// Creates any missing parent directories first; the path must have a parent, since
		// getParentFile is used directly.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
		return file;
	}

}
