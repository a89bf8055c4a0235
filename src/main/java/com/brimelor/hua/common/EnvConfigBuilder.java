/*
 * The constructor picks the host set from the production flag: public hosts when true, fixed LAN
 * addresses with ports otherwise. build() passes the builder to EnvConfig, which publishes these
 * hosts statically.
 */
package com.brimelor.hua.common;

public class EnvConfigBuilder {
	final public boolean production;
	public String apiHost;
	public String userHost;
	public String imsHost;

	public EnvConfigBuilder(boolean production) {
		this.production = production;

		if (production) {
			apiHost = "http://api.drawpad.example";
			userHost = "http://user.drawpad.example";
			imsHost = "http://ims.drawpad.example";
		} else {
			apiHost = "http://192.168.8.200:8081";
			imsHost = "http://192.168.8.200:9001";
			userHost = "http://192.168.8.200:8082";
		}
	}

	public EnvConfig build() {
		return new EnvConfig(this);
	}
}
