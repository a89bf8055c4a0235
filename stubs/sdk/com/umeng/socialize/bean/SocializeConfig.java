// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real SDK: no SSO handler is ever waiting.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
