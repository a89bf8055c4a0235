package com.brimelor.hua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.canves.BlankDrawnActivity;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.huaactivity.ImageFloderActivity;
import com.brimelor.hua.huaactivity.LauncherActivity;
import com.brimelor.hua.huaactivity.LoginActivity;
import com.brimelor.hua.huaactivity.MainActivity;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.huaactivity.OriginalActivity;
import com.brimelor.hua.huaactivity.PaintUploadActivity;
import com.brimelor.hua.huaactivity.TestMediaStore;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.util.LoginPrefs;
import com.brimelor.hua.view.popup.PopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server (stubs/server), which the one setting
 * "hua.server" points every request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = StubServer.start(0);
		}
		System.setProperty("hua.server", server.baseUrl());
	}

	/** Each test starts logged out: the app keeps its session in static fields. */
	@Before
	public void loggedOut() {
		UserSession.uid = 0;
		UserSession.accessToken = "";
		UserSession.pipiNo = null;
	}

	/**
	 * The screens opened with openScreen are destroyed. Screens a test leaves open stay registered on
	 * the one EventBus: a new bus for the next test keeps them from hearing its events.
	 */
	@After
	public void newEventBus() throws Exception {
		destroyScreens();
		java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	private static int mobiles;

	/** A new account on the stand-in with the password "123456"; returns its uid. */
	protected static int newUser(String nickname) {
		return server.createUser("139" + String.format("%08d", System.currentTimeMillis() % 100000000L + mobiles++),
				"123456", nickname);
	}

	/** Logs in as the user the way the app keeps a login (prefs and session). */
	protected static int loginAs(int uid) {
		LoginPrefs.initSharedPreferences(RuntimeEnvironment.getApplication());
		LoginPrefs.saveUserLoginInfo(uid, server.atoken(uid));
		return uid;
	}

	/**
	 * Runs the main looper, its clock moving on, until the condition holds: the answers arrive on
	 * other threads and some steps are posted with a delay.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** The next activity that the app started, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	/** A screen built as the system builds it; destroyed at the test's end, which ends its EventBus registration. */
	protected static <T extends Activity> T openScreen(Class<T> type, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		screens.add(c);
		return c.get();
	}

	/** Destroys the screens openScreen opened so far (two live ones would both take an upload's event). */
	protected static void destroyScreens() {
		for (ActivityController<?> c : screens) {
			c.destroy();
		}
		screens.clear();
	}

	/** A user's page as their name or picture opens it. */
	protected static OpusActivity openUserPage(int tuid) {
		return openScreen(OpusActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpusActivity.class).putExtra("tuid", tuid));
	}

	/** The next activity that the app started, which must be the screen given. */
	protected static Intent nextStarted(Class<?> screen) {
		Intent next = nextStarted();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The app's start, which stores the upload keys. */
	protected static void appStart() throws Exception {
		Robolectric.buildActivity(LauncherActivity.class).setup();
		waitFor(() -> nextStarted() != null);
	}

	// ---- the stand-in, called as another client would ----

	/** Calls the stand-in with the query's name-value pairs (a like, a follow ...); returns the answer. */
	protected static String api(String path, Object... kv) throws Exception {
		StringBuilder q = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			q.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] + "", "UTF-8"));
		try (InputStream in = new URL(server.baseUrl() + path + q).openStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	/** The same, as the user's app calls it (uid and atoken first). */
	protected static String apiAs(int uid, String path, Object... kv) throws Exception {
		Object[] all = new Object[kv.length + 4];
		all[0] = "uid";
		all[1] = uid;
		all[2] = "atoken";
		all[3] = server.atoken(uid);
		System.arraycopy(kv, 0, all, 4, kv.length);
		return api(path, all);
	}

	/** A text reply of the user to the work; its id. */
	protected static int reply(int uid, int did, String word) throws Exception {
		return Integer.parseInt(apiAs(uid, "/dynamic/l2/save/talk", "did", did, "word", word).replaceAll(".*\"id\":(\\d+).*", "$1"));
	}

	// ---- accounts ----

	protected static String newMobile() {
		return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
	}

	/** The login screen as the start opens it. */
	protected static ActivityController<LoginActivity> openLogin() {
		return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("first", true)).setup();
	}

	/** Waits for the screen the login opens, or a toast; closes the login; whether the main screen opened. */
	protected static boolean landedOnMain(ActivityController<LoginActivity> login) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null || ShadowToast.shownToastCount() > 0);
		login.pause().stop().destroy();
		return next[0] != null && next[0].getComponent().getClassName().equals(MainActivity.class.getName());
	}

	/** Logs in on the login screen; the uid kept on success, else 0. */
	protected static int logIn(String mobile, String password) throws Exception {
		ShadowToast.reset();
		ActivityController<LoginActivity> login = openLogin();
		setText(login.get(), R.id.login_mobile_input, mobile);
		setText(login.get(), R.id.login_password_input, password);
		login.get().findViewById(R.id.login_button).performClick();
		return landedOnMain(login) ? LoginPrefs.getUserLoginInfoUid() : 0;
	}

	// ---- views ----

	protected static void setText(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Taps the row of the latest bottom sheet that shows the text. */
	protected static void tapSheetRow(String text) {
		ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < sheet.getChildCount(); i++) {
			if (((TextView) sheet.getChildAt(i)).getText().toString().equals(text)) {
				sheet.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** "删除" on the more sheet, then "确定" on the confirmation. */
	protected static void deleteFromSheet() {
		tapSheetRow("删除");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	/** Taps the item of the shown popup menu. */
	protected static void choose(PopupMenu menu, String item) {
		assertTrue(menu.isShowing());
		ViewGroup rows = (ViewGroup) ((ViewGroup) menu.getContentView()).getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i)).getText().toString().equals(item)) {
				rows.getChildAt(i).performClick();
			}
		}
	}

	// ---- pictures ----

	/** A picture (a small PNG) in the device's album, its first row. */
	protected static File albumPhoto() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
		TestMediaStore store = TestMediaStore.install(dir);
		File photo = new File(dir, "p.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
		store.files.add(photo);
		return photo;
	}

	/** The album address of albumPhoto's picture. */
	protected static Uri albumPhotoUri() throws Exception {
		albumPhoto();
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
	}

	/** Taps the screen's button that opens the app's album, picks the first picture there and hands it back. */
	protected static void pickFirstFromAlbum(Activity a, int button) throws Exception {
		a.findViewById(button).performClick();
		Intent pick = nextStarted();
		ImageFloderActivity gallery = start(ImageFloderActivity.class, pick);
		GridView grid = (GridView) gallery.findViewById(R.id.gv_moudle);
		waitFor(() -> grid.getAdapter() != null);
		grid.performItemClick(null, 0, 0);
		shadowOf(a).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
	}

	// ---- drawing ----

	/** A two-page creation stored as the drawing screen stores it: PNG files and a drawData row. */
	protected static DrawBean storedDraft(int uid) {
		DrawBean d = new DrawBean();
		d.setUid(uid);
		d.setFrom("CREATION");
		d.setType("BLANK");
		d.setCreateTime(System.nanoTime());
		d.setUpdateTime(System.currentTimeMillis());
		List<FloorBean> floors = new ArrayList<FloorBean>();
		for (int i = 1; i <= 3; i++) {
			String path = AppState.handCacheDir + "/" + i + "_" + d.getCreateTime() + ".png";
			BitmapUtil.saveBitmapToFile(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), path);
			FloorBean f = new FloorBean();
			f.setFloorType(i);
			f.setNumStroke(i * 3);
			f.setLocalPath(path);
			f.setFloorMd5(FileUtils2.md5(path));
			floors.add(f);
		}
		d.setSynPath(floors.remove(2).getLocalPath());
		d.setSynMd5(FileUtils2.md5(d.getSynPath()));
		d.setFloorWrok(JSON.toJSONString(floors));
		d.setNum_syn(9);
		d.setVcode("v" + d.getCreateTime());
		DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDrawDataDao().createOrUpdate(d);
		return d;
	}

	/** The drawing row that a board's save handed to the upload screen it opened. */
	protected static DrawBean savedDraft() {
		Intent upload = nextStarted(PaintUploadActivity.class);
		return DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDrawDataDao()
				.queryForId(((DrawBean) upload.getSerializableExtra("draw")).getId());
	}

	/** The canvas picker as MainActivity's send entry opens it; the page at item (20 白布, 21 四格) tapped. */
	protected static BlankDrawnActivity pickCanvas(int item) {
		OriginalActivity picker = start(OriginalActivity.class, new Intent(RuntimeEnvironment.getApplication(), OriginalActivity.class));
		ViewPager pager = (ViewPager) picker.findViewById(R.id.spin_view_pager);
		pager.setCurrentItem(item, false);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				pager.getChildAt(i).performClick();
			}
		}
		assertTrue(picker.isFinishing());
		return start(BlankDrawnActivity.class, nextStarted());
	}

	/** A finger stroke as the app receives it, in window coordinates. */
	protected static void stroke(Activity a, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** Two fingers spread from 180 to 230 to 300 pixels apart: a zoom in. */
	protected static void pinch(Activity a) {
		MotionEvent.PointerProperties[] pp = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		pp[1].id = 1;
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | 1 << 8, MotionEvent.ACTION_UP };
		float[] spans = { 180, 180, 230, 300, 300, 300 };
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < actions.length; i++) {
			MotionEvent.PointerCoords[] pc = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			pc[0].x = 160 - spans[i] / 2;
			pc[1].x = 160 + spans[i] / 2;
			pc[0].y = pc[1].y = 250;
			a.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], i % 5 == 0 ? 1 : 2, pp, pc, 0, 0, 1, 1, 0, 0,
					InputDevice.SOURCE_TOUCHSCREEN, 0));
		}
	}

	/** Whether a page holds ink: its pixels (native graphics) or what was drawn on it (legacy). */
	protected static boolean inked(Bitmap b) {
		try {
			return !shadowOf(b).getDescription().replaceFirst("^Bitmap \\(\\d+ x \\d+\\)", "").trim().isEmpty();
		} catch (UnsupportedOperationException nativeGraphics) {
			return !b.sameAs(Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig()));
		}
	}
}
