/*
 * Computes an MD5 digest by reading a stream to its end in 8 KB chunks; the caller still owns the
 * stream and must close it.
 */
package com.brimelor.hua.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	/** 读完流并返回其MD5摘要 */
	public static byte[] md5(InputStream in) throws IOException {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// A missing algorithm is rethrown as IOException, so callers handle only one checked
			// exception.
			throw new IOException(e);
		}
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			digest.update(buffer, 0, len);
		}
		return digest.digest();
	}
}
