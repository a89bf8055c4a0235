// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real SDK: the service's descriptor only.
package com.umeng.socialize.bean;

public class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
