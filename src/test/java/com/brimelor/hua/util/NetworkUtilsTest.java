package com.brimelor.hua.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the jobs rest on: the password hash, the network check, dip sizes. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	@Test
	public void md5IsTheLowerCaseHexOfTheText() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", NetworkUtils.md5("123456"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", NetworkUtils.md5(""));
	}

	@Test
	public void networkCheckFollowsTheActiveNetwork() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(NetworkUtils.isNetWork(app));
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(NetworkUtils.isNetWork(app));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dipSizesScaleWithTheScreenDensity() {
		assertEquals(20, NetworkUtils.dip2Pix(10, RuntimeEnvironment.getApplication()));
	}
}
