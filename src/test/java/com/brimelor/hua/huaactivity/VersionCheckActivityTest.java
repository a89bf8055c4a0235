/*
 * Checks the about screen's version check against what server.setLatestVersion publishes. The same
 * version code gives the up-to-date text; a higher one offers an upgrade whose confirmation
 * downloads the APK to AppState.apkFilePath and starts an installer intent for it. A failed
 * request, made by pointing the hua.server property at an unreachable address, must show the
 * failure text and hide the progress again.
 */
package com.brimelor.hua.huaactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.AppTestBase;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** App info from the settings; the stand-in's version is checked and a newer APK downloads. */
public class VersionCheckActivityTest extends AppTestBase {

	@Test
	public void sameVersionIsLatestAndANewerOneDownloadsToTheInstaller() throws Exception {
		loginAs(newUser("丙"));
		start(SettingActivity.class, new Intent()).findViewById(R.id.rl_setting_about).performClick();
		Intent intent = nextStarted();
		assertEquals(VersionCheckActivity.class.getName(), intent.getComponent().getClassName());
		VersionCheckActivity a = start(VersionCheckActivity.class, intent);
		assertEquals("版本1.0", ((TextView) a.findViewById(R.id.versionText)).getText().toString());

		// Publishing code 1, the same as the installed version 1.0 shown above, gives the
		// up-to-date message.
		server.setLatestVersion(1, "1.0", false, 10);
		a.findViewById(R.id.checkVersionButton).performClick();
		TextView info = a.findViewById(R.id.updateInfoText);
		waitFor(() -> "当前是最新版本".equals(info.getText().toString()));
		waitFor(() -> a.progressLayout.getVisibility() == View.GONE);

		// Code 2 is newer than the installed version, so the check offers an upgrade.
		server.setLatestVersion(2, "2.0", false, 5000);
		a.findViewById(R.id.checkVersionButton).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本，是否升级？", shadowOf(offer).getTitle().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		assertEquals(Intent.ACTION_VIEW, next[0].getAction());
		assertEquals("application/vnd.android.package-archive", next[0].getType());
		File apk = new File(next[0].getData().getPath());
		assertEquals(AppState.apkFilePath, apk.getPath());
		// The file handed to the installer must hold exactly the bytes the server serves for
		// app-2.apk.
		assertArrayEquals(server.fileBytes("app-2.apk"), Files.readAllBytes(apk.toPath()));
		// The download dialog ends at 100 once the whole file is written.
		assertEquals(100, a.downloadDialog.getProgress());
		// Restores the published version to 1 so other checks start from the installed version.
		server.setLatestVersion(1, "1.0", false, 10);
	}

	@Test
	public void aFailedCheckSaysSoAndHidesTheProgress() throws Exception {
		VersionCheckActivity a = start(VersionCheckActivity.class, new Intent());
		TextView info = a.findViewById(R.id.updateInfoText);
		String up = System.getProperty("hua.server");
		// Port 1 on localhost is not expected to answer, so the check fails; the old address is
		// put back in finally.
		System.setProperty("hua.server", "http://127.0.0.1:1");
		try {
			a.findViewById(R.id.checkVersionButton).performClick();
			// The progress shows at once on click, before the request ends.
			assertEquals(View.VISIBLE, a.progressLayout.getVisibility());
			waitFor(() -> "版本信息获取失败".equals(info.getText().toString()));
		} finally {
			System.setProperty("hua.server", up);
		}
		// The progress is hidden again after the failure.
		waitFor(() -> a.progressLayout.getVisibility() == View.GONE);
	}
}
