package com.brimelor.hua;

import android.app.Application;
import android.content.Context;

import com.brimelor.hua.common.EnvConfigBuilder;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.net.request.HttpClientHolder;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's Application: picks the production hosts and sets up the image loader that the
 * adapters and screens share through imageLoader.
 */
public class CrashApplication extends Application {

	public static ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		new EnvConfigBuilder(true).build();
		initImageLoader(this);
	}

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(ImageOptions.noPlaceholderOptions)
				.imageDownloader(imageDownloader(context))
				.build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	/**
	 * The spot where the app's HTTP client is handed to the image loader, so pictures go through
	 * the same client (and the same host setting) as the API calls.
	 */
	static ImageDownloader imageDownloader(Context context) {
		return new OkHttpImageDownloader(context);
	}

	/** Fetches http(s) images with the app's one OkHttpClient; other schemes stay with UIL. */
	static class OkHttpImageDownloader extends BaseImageDownloader {

		OkHttpImageDownloader(Context context) {
			super(context);
		}

		@Override
		protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
			Response response = HttpClientHolder.client().newCall(new Request.Builder().url(imageUri).build()).execute();
			if (!response.isSuccessful()) {
				response.body().close();
				throw new IOException("Image request failed with response code " + response.code());
			}
			return response.body().byteStream();
		}
	}
}
