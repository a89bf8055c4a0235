// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), not the real SDK: nothing is sent; the
// registration (last account, tags) is only kept here so a run or test can read it.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class XGPushManager {
	private static String account;
	private static final Set<String> tags = new LinkedHashSet<String>();

	/** Registers the device without an account. */
	public static synchronized void registerPush(Context context) {
		account = null;
	}

	public static synchronized void registerPush(Context context, String account) {
		XGPushManager.account = account;
	}

	public static synchronized void setTag(Context context, String tag) {
		tags.add(tag);
	}

	/** The account of the last registration, null when it had none. */
	public static synchronized String getAccount() {
		return account;
	}

	public static synchronized Set<String> getTags() {
		return new LinkedHashSet<String>(tags);
	}
}
