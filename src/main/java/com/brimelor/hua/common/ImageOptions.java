/*
 * Shared Universal Image Loader display presets, each built once at class load. A preset fixes the
 * drawable shown while loading, for an empty URI and on failure, along with memory and disk
 * caching, EXIF orientation and bitmap config. RGB_565 stores 2 bytes per pixel against 4 for
 * ARGB_8888 but has no alpha channel, and most presets use it. Some presets add a
 * RoundedBitmapDisplayer. A radius of 1800 is larger than half of most views, so a square image
 * comes out as a circle, while 12 and 18 only round the corners. The alias fields at the end point
 * at an existing preset object instead of building new ones.
 */
package com.brimelor.hua.common;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.brimelor.hua.R;

/**
 * 使用图片加载器时，图片的相关配置项
 */
public class ImageOptions {

	/**
	 * 通用 圆形，ARGB_8888
	 */
	public static DisplayImageOptions defaultOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.paint_def01)
			.showImageForEmptyUri(R.drawable.paint_def01)
			.showImageOnFail(R.drawable.paint_def01)
			.cacheInMemory(true)
			.displayer(new RoundedBitmapDisplayer(1800))
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();

	/**
	 * Caches like defaultOptions but has no rounded displayer and uses RGB_565. The placeholder is
	 * given as a literal drawable resource id, used for all three states.
	 */
	public static DisplayImageOptions defaultAltOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(2131034305)
			.showImageForEmptyUri(2131034305)
			.showImageOnFail(2131034305)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * Same settings as defaultAltOptions; only the literal resource id for the three placeholder
	 * states differs.
	 */
	public static DisplayImageOptions altPlaceholderOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(2131034112)
			.showImageForEmptyUri(2131034112)
			.showImageOnFail(2131034112)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * Shows paint_def01 while loading and on failure, but paint_def for an empty URI. Changing
	 * either drawable here does not affect placeholderOptions.
	 */
	public static DisplayImageOptions plainOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.paint_def01)
			.showImageForEmptyUri(R.drawable.paint_def)
			.showImageOnFail(R.drawable.paint_def01)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * Uses paint_def in every state. It is shared by reference with pictureOptions,
	 * thumbnailOptions, workOptions, workImageOptions, gridOptions, bannerOptions and
	 * courseCoverOptions, so a change here reaches all of them.
	 */
	public static DisplayImageOptions placeholderOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.paint_def)
			.showImageForEmptyUri(R.drawable.paint_def)
			.showImageOnFail(R.drawable.paint_def)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * 灰底头像
	 */
	public static DisplayImageOptions greyPlaceholderOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.def_avatar_grey)
			.showImageForEmptyUri(R.drawable.def_avatar_grey)
			.showImageOnFail(R.drawable.def_avatar_grey)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * The loadfailed drawable appears only when the URI is null or empty; a load that actually
	 * fails shows paint_def, the same as while loading.
	 */
	public static DisplayImageOptions errorPlaceholderOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.paint_def)
			.showImageForEmptyUri(R.drawable.loadfailed)
			.showImageOnFail(R.drawable.paint_def)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * 将图片按比例加载到ImageView上
	 */
	public static DisplayImageOptions exactScaleOptions =
			new DisplayImageOptions.Builder()
					.cacheInMemory(false)
					.cacheOnDisk(false)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.imageScaleType(ImageScaleType.EXACTLY)
					.build();

	/**
	 * 圆角
	 */
	public static DisplayImageOptions roundedTwelveOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.def_avatar_grey)
			.showImageForEmptyUri(R.drawable.def_avatar_grey)
			.showImageOnFail(R.drawable.def_avatar_grey)
			.cacheInMemory(true)
			.displayer(new RoundedBitmapDisplayer(12))
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * 圆角，有小图背景
	 */
	public static DisplayImageOptions roundedSmallOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.paint_def)
			.showImageForEmptyUri(R.drawable.paint_def)
			.showImageOnFail(R.drawable.paint_def)
			.cacheInMemory(true)
			.displayer(new RoundedBitmapDisplayer(18))
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * 圆形
	 */
	public static DisplayImageOptions roundedLargeOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_avatar_male)
			.showImageForEmptyUri(R.drawable.default_avatar_male)
			.showImageOnFail(R.drawable.default_avatar_male)
			.cacheInMemory(true)
			.displayer(new RoundedBitmapDisplayer(1800))
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();


	/**
	 * A circular preset whose loading, empty-URI and failure states all show loading_border_blue.
	 */
	public static DisplayImageOptions roundedLargePlaceholderOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_border_blue)
			.showImageForEmptyUri(R.drawable.loading_border_blue)
			.showImageOnFail(R.drawable.loading_border_blue)
			.cacheInMemory(true)
			.displayer(new RoundedBitmapDisplayer(1800))
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * Circular like roundedLargeOptions, but bk_mine_portrait is the placeholder in all three
	 * states.
	 */
	public static DisplayImageOptions roundedLargeAltOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bk_mine_portrait)
			.showImageForEmptyUri(R.drawable.bk_mine_portrait)
			.showImageOnFail(R.drawable.bk_mine_portrait)
			.cacheInMemory(true)
			.displayer(new RoundedBitmapDisplayer(1800))
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * 圆形，无占位图
	 */
	public static DisplayImageOptions roundedNoPlaceholderOptions= new DisplayImageOptions.Builder()
			.displayer(new RoundedBitmapDisplayer(1800))
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * 通用 不要placeHolder
	 */
	public static DisplayImageOptions noPlaceholderOptions= new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * 通用 不要内存缓存
	 */
	public static DisplayImageOptions noMemoryCacheOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(false)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.paint_def)
			.showImageForEmptyUri(R.drawable.paint_def)
			.showImageOnFail(R.drawable.paint_def)
			.build();

	/**
	 * 头像：圆形，默认头像占位
	 */
	public static DisplayImageOptions roundedAvatarOptions = roundedLargeOptions;
	/**
	 * Holds the same object as roundedLargeOptions, not a copy, so reassigning roundedLargeOptions
	 * later does not change this field.
	 */
	public static DisplayImageOptions avatarOptions = roundedLargeOptions;
	/**
	 * Also the same object as roundedLargeOptions, with the same copy rule as avatarOptions.
	 */
	public static DisplayImageOptions portraitOptions = roundedLargeOptions;

	/**
	 * 作品、横幅、教程封面等图片：paint_def占位
	 */
	public static DisplayImageOptions pictureOptions = placeholderOptions;
	/**
	 * This field and the five below it refer to the single placeholderOptions instance that exists
	 * at class load.
	 */
	public static DisplayImageOptions thumbnailOptions = placeholderOptions;
	public static DisplayImageOptions workOptions = placeholderOptions;
	public static DisplayImageOptions workImageOptions = placeholderOptions;
	public static DisplayImageOptions gridOptions = placeholderOptions;
	public static DisplayImageOptions bannerOptions = placeholderOptions;
	public static DisplayImageOptions courseCoverOptions = placeholderOptions;
}
