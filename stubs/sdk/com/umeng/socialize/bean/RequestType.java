// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real SDK.
package com.umeng.socialize.bean;

public enum RequestType {
	SOCIAL
}
