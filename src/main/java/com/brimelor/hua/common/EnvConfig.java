/*
 * Copies the builder's hosts, but the hosts are static, so each new instance overwrites them for
 * all readers.
 */
package com.brimelor.hua.common;

public class EnvConfig {

	public boolean production = false;
	public static String userHost = "";
	public static String apiHost = "";
	public static String imsHost = "";

	EnvConfig(EnvConfigBuilder builder) {
		production = builder.production;
		apiHost = builder.apiHost;
		userHost = builder.userHost;
		imsHost = builder.imsHost;
	}
}
