/*
 * Static helpers that build bitmaps in ARGB_8888 (blank, framed, solid, circular and layered
 * images), decode local files, and write bitmaps to disk. The three public save methods share one
 * private writer that picks the compression format and reports success as a boolean.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 位图的创建、合成、保存及相关文件操作
 */
public class BitmapUtil {

	/** 把多层图片按顺序叠加到白底上，第一张在最下面，尺寸取第一张 */
	public static Bitmap SynthesisBitmap(Context context, List<Bitmap> bitmaps) {
		if (bitmaps.isEmpty()) {
			return null;
		}
		Bitmap first = bitmaps.get(0);
		// The output takes its size from the first layer only.
		Bitmap result = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// The white fill shows through wherever the layers are transparent.
		canvas.drawColor(Color.WHITE);
		for (Bitmap bitmap : bitmaps) {
			if (bitmap != null && !bitmap.isRecycled()) {
				// Each layer is drawn unscaled at the origin, so a larger layer is cropped and a
				// smaller one covers only the top-left area.
				canvas.drawBitmap(bitmap, 0, 0, null);
			}
		}
		return result;
	}

	public static Bitmap SynthesisBitmap(Context context, Bitmap... bitmaps) {
		// Lets callers pass layers one by one; they are drawn in the same bottom-to-top order as
		// in the list.
		return SynthesisBitmap(context, Arrays.asList(bitmaps));
	}

	/** 带边框的画纸 */
	public static Bitmap createBoxBitmap(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.LTGRAY);
		// The 4 px stroke is centred on a rectangle inset by 2, so it covers pixels 0 to 4 on each
		// edge; e.g. at width 100 the right edge spans 96 to 100 and stays inside the bitmap.
		new Canvas(bitmap).drawRect(2, 2, width - 2, height - 2, paint);
		return bitmap;
	}

	/** 白色画纸 */
	public static Bitmap createWhiteBitmap(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		return bitmap;
	}

	/** 颜色按钮图标：指定颜色的圆，border为true时外加白边 */
	public static Bitmap getBitmap(Context context, int size, int color, boolean border) {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		float r = size / 2f;
		if (border) {
			paint.setColor(Color.WHITE);
			canvas.drawCircle(r, r, r, paint);
			// The coloured circle shrinks by 2 dp and leaves a white ring; e.g. size 60 at density
			// 2 gives r = 30 - 4 = 26.
			r -= NetworkUtils.dip2Pix(2, context);
		}
		paint.setColor(color);
		canvas.drawCircle(size / 2f, size / 2f, r, paint);
		return bitmap;
	}

	/** 指定颜色的正方形 */
	public static Bitmap getBitmap(int size, int color) {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** 按采样率读取本地图片 */
	public static Bitmap getLoacalBitmap(String path, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 4 decodes a 4000x3000 file as 1000x750.
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 圆形头像：取中间的正方形裁成圆 */
	public static Bitmap makeRoundCorner(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int left = (bitmap.getWidth() - size) / 2;
		// Centre crop offsets; e.g. 300x200 gives size 200, left 50, top 0.
		int top = (bitmap.getHeight() - size) / 2;
		Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// SRC_IN keeps the photo's pixels only where the circle was drawn, and everything outside
		// it stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return result;
	}

	/** 保存图片，.png按PNG保存，其他按JPEG保存 */
	public static boolean savaBitmap(Bitmap bitmap, String path) {
		// The extension check ignores case, so "a.PNG" is saved as PNG, while any other extension,
		// or none, gives JPEG.
		return save(bitmap, path, path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
	}

	/** 以PNG保存图片，成功返回true */
	public static boolean saveBitmapByFilePath(Bitmap bitmap, String path) {
		return save(bitmap, path, Bitmap.CompressFormat.PNG);
	}

	/** 以PNG保存图片，图片为空或写入失败返回false */
	public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
		return save(bitmap, path, Bitmap.CompressFormat.PNG);
	}

	private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
		if (bitmap == null || bitmap.isRecycled()) {
			return false;
		}
		File file = new File(path);
		// Missing parent folders are created before the file is opened.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 matters only for JPEG, since PNG is lossless; the return value is
			// compress's own result.
			boolean ok = bitmap.compress(format, 100, out);
			out.close();
			return ok;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 复制一张可修改的位图 */
	public static Bitmap getBitmapFromBitmap(Bitmap bitmap, Bitmap.Config config) {
		// The second argument makes the copy mutable, so it can be drawn on.
		return bitmap.copy(config, true);
	}

	/** 创建目录 */
	public static void createDir(String path) {
		new File(path).mkdirs();
	}

	/** 删除文件，路径为空时不做处理 */
	public static void deleteFileByPath(String path) {
		if (StringUtils.isNotBlank(path)) {
			// The result of delete is not checked, so a missing file is silently accepted.
			new File(path).delete();
		}
	}

	public static String getSDCard() {
		return Environment.getExternalStorageDirectory().toString();
	}
}
