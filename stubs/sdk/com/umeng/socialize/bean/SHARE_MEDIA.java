// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real SDK: the platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
