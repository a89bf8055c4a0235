/*
 * Static helpers for dp, px and sp conversion, network state checks, MD5 hex strings, file
 * existence, and reading or storing version numbers.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 网络、尺寸换算、摘要等常用工具
 */
public class NetworkUtils {

	/** dp转px */
	public static int dip2Pix(int dip, Context context) {
		// Adding 0.5 before truncating rounds to the nearest pixel; e.g. 10 dp at density 1.5
		// gives 15.5, which becomes 15.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** dp转px，用系统屏幕密度 */
	public static int dip2Pix(int dip) {
		// Uses the system display metrics, so no Context is needed.
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/** px转sp */
	public static int px2sp(Context context, float px) {
		// For example, 42 px at a scaledDensity of 3 gives 14.5, which becomes 14 sp.
		return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/** 当前是否有可用网络 */
	public static boolean isNetWork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network can be reported but not yet connected, and both conditions are needed for
		// true.
		return info != null && info.isConnected();
	}

	/** 字符串的MD5，32位小写十六进制 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The masks undo sign extension, so byte -1 (0xff) yields "ff", and every byte
				// yields exactly two digits, e.g. 0x0a becomes "0a".
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure gives "" instead of throwing.
			return "";
		}
	}

	/**
	 * 作品校验码：用户、作品创建时间和随机数一起取MD5
	 */
	public static String getWorkMD5(Context context, long createTime, long secAge) {
		// Hashes a string such as "7_1000_42" for uid 7, createTime 1000 and secAge 42.
		return md5(UserSession.uid + "_" + createTime + "_" + secAge);
	}

	/** 清空列表 */
	public static void removeAll(List<?> list) {
		list.clear();
	}

	/** 路径所指文件是否存在 */
	public static boolean isInFile(String path) {
		// A blank path gives false without touching the file system.
		return StringUtils.isNotBlank(path) && new File(path).exists();
	}

	/** 保存版本号 */
	public static void setVersion(Context context, long version) {
		// commit writes synchronously, so the value is stored by the time this returns.
		context.getSharedPreferences("SPLoginUserInfo", Context.MODE_PRIVATE).edit().putLong("version", version).commit();
	}

	/**
	 * 读取已安装的版本号，存入AppState.retryCount
	 */
	public static int getVersionCode(Context context) {
		try {
			// If the package lookup fails, the previous value of AppState.retryCount is returned
			// unchanged.
			AppState.retryCount = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return AppState.retryCount;
	}
}
