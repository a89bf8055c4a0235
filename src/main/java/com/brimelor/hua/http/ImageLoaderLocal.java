/*
 * Loads bitmaps from local file paths into ImageViews off the UI thread and keeps them in a memory
 * cache. loadImage sends a cache hit straight to the UI handler. A cache miss is queued as a
 * LoadImageTask, and one message per task wakes the loader thread, which takes a task (oldest or
 * newest) and runs it on a fixed pool. Results come back through UiHandler, which sets the image
 * only if the view's tag still matches the URL.
 */
package com.brimelor.hua.http;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class ImageLoaderLocal {

	/**
	 * Keyed by file path; the capacity is counted in bytes through LruBitmapCache.sizeOf.
	 */
	private LruCache<String, Bitmap> cache;

	ExecutorService threadPool;
	private Type taskType = Type.LIFO;
	private LinkedList<Runnable> taskQueue;
	private Thread loaderThread;
	/**
	 * One permit per pool thread: the loader handler takes one per task it dispatches, and each
	 * task gives one back when it ends, so at most that many decodes run at once.
	 */
	volatile Semaphore threadPoolSemaphore;
	/**
	 * Starts with no permits; the loader thread releases one once loaderHandler exists.
	 */
	volatile Semaphore poolSemaphore = new Semaphore(0);
	Handler loaderHandler;
	Handler uiHandler;

	private static ImageLoaderLocal instance;

	public enum Type {
		FIFO, LIFO;
	}

	private ImageLoaderLocal(int maxSize, Type type) {
		init(maxSize, type);
	}

	private void init(int thcount, Type type) {
		loaderThread = new LoaderThread(this);
		loaderThread.start();
		// One eighth of the heap limit in bytes; for example, a 64 MB limit gives an 8 MB cache.
		int maxSize = (int) Runtime.getRuntime().maxMemory() / 8;

		cache = new LruBitmapCache(this, maxSize);
		threadPool = Executors.newFixedThreadPool(thcount);
		threadPoolSemaphore = new Semaphore(thcount);
		taskQueue = new LinkedList<Runnable>();
		taskType = type == null ? Type.LIFO : type;

	}

	private int calculateInSampleSize(BitmapFactory.Options options, int reqwidth, int reqheight) {
		int w = options.outWidth;
		int h = options.outHeight;
		int inSampleSize = 1;
		// Scales down only when both sides exceed the request, using the larger ratio: a 2000x1500
		// file for 500x500 gives max(4, 3) = 4, while 2000x400 stays at 1.
		if (w > reqwidth && h > reqheight) {
			inSampleSize = Math.max(Math.round(w * 1.0f / reqwidth), Math.round(h * 1.0f / reqheight));
		}
		return inSampleSize;
	}

	/**
	 * Reads an int field declared on ImageView by reflection; it returns 0 when the field can't be
	 * read or its value is not strictly between 0 and Integer.MAX_VALUE.
	 */
	private static int getMaxFieldValue(Object object, String filedName) {
		int fieldVal = 0;
		try {
			Field field = ImageView.class.getDeclaredField(filedName);
			field.setAccessible(true);

			int fieldValtemp = (Integer) field.get(object);
			if (fieldValtemp > 0 && fieldValtemp < Integer.MAX_VALUE)
				fieldVal = fieldValtemp;

		} catch (Exception e) {
		}

		return fieldVal;
	}

	Bitmap getBitmapFromCache(String url) {
		return cache.get(url);
	}

	Bitmap decodeSampledBitmap(String url, int reqwith, int reqhight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into options, so the sample size is chosen
		// before any pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(url, options);

		options.inSampleSize = calculateInSampleSize(options, reqwith, reqhight);
		options.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeFile(url, options);

		return bitmap;

	}

	ImageSize getImageSize(ImageView imageView) {
		ImageSize imageSize = new ImageSize(this);

		DisplayMetrics dm = imageView.getContext().getResources().getDisplayMetrics();

		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

		// Width falls back in order: measured width (skipped for wrap_content), then layout width,
		// then the view's max width, then screen width; an unmeasured view with layout width 300
		// gives 300.
		int width = layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getWidth();
		if (width <= 0)
			width = layoutParams.width;
		if (width <= 0)
			width = getMaxFieldValue(imageView, "mMaxWidth");
		if (width <= 0)
			width = dm.widthPixels;

		int height = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getHeight();

		if (height <= 0)
			height = layoutParams.height;
		if (height <= 0)
			height = getMaxFieldValue(imageView, "mMaxHeight");
		if (height <= 0)
			height = dm.heightPixels;

		imageSize.width = width;
		imageSize.height = height;

		return imageSize;

	}

	/**
	 * Synchronized, so only one caller waits for the loader handler; the single released permit is
	 * used once, and after that loaderHandler is already set.
	 */
	private synchronized void addTask(Runnable runnable) {
		try {
			// wait until the loader thread has created its handler
			if (loaderHandler == null)
				poolSemaphore.acquire();
		} catch (InterruptedException e) {
		}
		taskQueue.add(runnable);
		// Each message makes the loader thread take exactly one task, which keeps messages and
		// queue entries one to one.
		loaderHandler.sendEmptyMessage(0x110);

	}

	final synchronized Runnable getTask() {
		// FIFO runs the oldest request first; LIFO runs the newest, so the most recently requested
		// image loads first.
		if (taskType == Type.FIFO) {
			return taskQueue.removeFirst();
		} else if (taskType == Type.LIFO) {
			return taskQueue.removeLast();
		}
		return null;
	}

	void addBitmapToCache(String url, Bitmap bitmap) {
		// An existing entry for the URL is kept, and a null decode result is never stored.
		if (getBitmapFromCache(url) == null) {
			if (bitmap != null)
				cache.put(url, bitmap);

		}

	}

	/**
	 * The first call to either getInstance fixes the pool size and queue order, and later
	 * arguments are ignored; this one uses one thread and LIFO.
	 */
	public static ImageLoaderLocal getInstance() {

		if (instance == null) {
			synchronized (ImageLoaderLocal.class) {
				if (instance == null) {
					instance = new ImageLoaderLocal(1, Type.LIFO);
				}
			}
		}
		return instance;
	}

	public static ImageLoaderLocal getInstance(int maxSize, Type type) {

		if (instance == null) {
			synchronized (ImageLoaderLocal.class) {
				if (instance == null) {
					instance = new ImageLoaderLocal(maxSize, type);
				}
			}
		}
		return instance;
	}

	@SuppressLint("HandlerLeak")
	public void loadImage(String url, ImageView imageView) {
		// The tag lets UiHandler drop results for a URL that the view no longer shows.
		imageView.setTag(url);
		// A Handler binds to the Looper of the thread that creates it, so results are delivered on
		// the first caller's thread.
		if (uiHandler == null)
			uiHandler = new UiHandler(this);

		Bitmap bitmap = getBitmapFromCache(url);
		if (bitmap != null) {

			LoadResult loadResult = new LoadResult(this);
			loadResult.bitmap = bitmap;
			loadResult.view = imageView;
			loadResult.url = url;
			Message msg = Message.obtain();
			msg.obj = loadResult;
			// Even a cache hit goes through the handler, so the image is set asynchronously.
			uiHandler.sendMessage(msg);

		} else {
			addTask(new LoadImageTask(this, imageView, url));
		}

	}

}
