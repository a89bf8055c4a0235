// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real SDK: an image to share, by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	public final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}
}
