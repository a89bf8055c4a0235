/*
 * Caches a device identifier and the app version name when init is called, and answers the other
 * queries from Build or from system services reached through the stored context. init must run
 * first: getMobileConn uses the context directly, while getMobileMac falls back to "" on any
 * error.
 */
package com.brimelor.hua.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息，init后可用
 */
public class DeviceInfo {

	private static Context context;
	private static String imei = "";
	private static String huappVer = "";

	public static void init(Context ctx) {
		// The application context is kept, so the static field does not hold on to an Activity.
		context = ctx.getApplicationContext();
		// IMEI已无法读取，用ANDROID_ID代替
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null ANDROID_ID is stored as "", so getIMEI never returns null.
		imei = id == null ? "" : id;
		try {
			// If the lookup fails, the version stays "".
			huappVer = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getIMEI() {
		return imei;
	}

	public static String getMobileBrand() {
		return Build.BRAND;
	}

	public static String getMobileModel() {
		return Build.MODEL;
	}

	public static String getMobileVer() {
		return Build.VERSION.RELEASE;
	}

	public static String getMobileMac() {
		try {
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wm.getConnectionInfo().getMacAddress();
			// A null address and any exception both give "".
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	/** 网络类型，如WIFI、MOBILE；无网络时为空 */
	public static String getMobileConn() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getTypeName returns names such as "WIFI" or "MOBILE".
		return info == null ? "" : info.getTypeName();
	}

	public static String getHuappVer() {
		return huappVer;
	}
}
