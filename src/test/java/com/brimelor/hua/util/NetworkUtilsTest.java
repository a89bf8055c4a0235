package com.brimelor.hua.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules the jobs rest on that no screen test reaches: the password hash the account calls send
 * (the stand-in also takes a password as sent) and dip sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	@Test
	public void md5IsTheLowerCaseHexOfTheText() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", NetworkUtils.md5("123456"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", NetworkUtils.md5(""));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dipSizesScaleWithTheScreenDensity() {
		assertEquals(20, NetworkUtils.dip2Pix(10, RuntimeEnvironment.getApplication()));
	}
}
