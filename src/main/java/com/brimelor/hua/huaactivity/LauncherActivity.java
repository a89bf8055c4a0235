/*
 * Splash screen that sets up device info and push registration, then either runs an upgrade check
 * or goes on to start-up. onCreate loads device info and screen metrics and configures analytics.
 * With network it asks the server for the current version through VersionCheckCallback, otherwise
 * it calls initDirectories directly. initDirectories sends the device "initial" report, creates
 * the app folders and posts StartNextRunnable after one second. The upgrade path runs from
 * upapkDailogShow through DownloadConfirmListener and downloadApk (ApkDownloadThread) to
 * installApk, with downapkDialogShow showing progress. Push registration uses XGPushManager with
 * the LOGGED_IN tag and account "id" + uid when uid is positive, or NOT_LOGGED_IN without an
 * account otherwise.
 */
package com.brimelor.hua.huaactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.VersionCheckBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.DeviceInfo;
import com.brimelor.hua.util.NetworkUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 *		LogoActivity;
 */
public class LauncherActivity extends BasePageActivity{
	
	private ImageView splashImage;
	
	ProgressDialog updateDialog;
	
	VersionCheckBean versionInfo;
	int retryCount = 0;
	int pendingCount = 0;
	SharedPreferences prefs;
	
	/**
	 * Bound to the main looper, so messages sent from the download thread are handled on the UI
	 * thread.
	 */
	Handler handler = new LauncherUpdateHandler(this, Looper.getMainLooper());
	
	/**
	 * 用于升级时下载安装包
	 */
	final void downloadApk(String downUrl) {
		// Each call starts a new download thread for the given URL.
		new ApkDownloadThread(this, downUrl).start();
	}

	private void checkVersion(){
		// GET to apiHost + "/verCheck/android" with client=huapp, and the reply goes to
		// VersionCheckCallback.
		new HttpRequest().url(EnvConfig.apiHost + "/verCheck/android")
			             .addParams("client", "huapp")
			             .get(new VersionCheckCallback(this));
	
	}
	
	@Override
	public String getName() {
		return "Launcher";
	}
	
	/**
	 * @ 用于升级时安装下载的安装包 
	 */
	final void installApk(String filePath){
		// 获取安装包路径
		File apkFile = new File(filePath);
		Intent intent = new Intent();
		// The view intent with the package-archive MIME type hands the file to the system
		// installer. NEW_TASK lets it start as its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		startActivity(intent);
	}
	
	
	/**
	 * 初始化并创建应用所需要的目录
	 */
	final void initDirectories() {
		// The initial report is sent before the folders are created, and its reply is handled
		// asynchronously by InitResponseCallback.
		initail();
		BitmapUtil.createDir(AppState.appRootDir + "/.nomedia");
		BitmapUtil.createDir(AppState.paintDir);
		BitmapUtil.createDir(AppState.workDir);
		BitmapUtil.createDir(AppState.handCashDir);
		BitmapUtil.createDir(AppState.mineCashDir);
		BitmapUtil.createDir(AppState.handCacheDir );
		BitmapUtil.createDir(AppState.mineCacheDir );
		BitmapUtil.createDir(AppState.drawingDir );
		BitmapUtil.createDir(AppState.userHeadDir );
		
		Handler delay = new Handler();
		// Start-up moves on after a fixed 1000 ms delay, whatever the state of the initial
		// request.
		delay.postDelayed(new StartNextRunnable(this), 1000);
	}
	
	public void downapkDialogShow(){
		updateDialog = new ProgressDialog(this);
		updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		updateDialog.setTitle("提示");
		updateDialog.setMessage("正在下载中，请稍后");
		updateDialog.setIndeterminate(false);
		// Not cancelable, so Back cannot dismiss the dialog during the download; the progress
		// starts at 1 of the default maximum of 100.
		updateDialog.setCancelable(false);
		updateDialog.setProgress(0);
		updateDialog.incrementProgressBy(1);
		updateDialog.show();
	}

	/**
	 * Shows a message dialog whose OK button runs RetryListener.
	 */
	public void errDailogShow(String message){
		new AlertDialog.Builder(this).setTitle(message)
			                         .setIcon(android.R.drawable.ic_dialog_info)
			                         .setPositiveButton("确定",
			                         new RetryListener(this)).show();
	}
	
	/**
	 * 初始化系统参数
	 */
	public void initSystemProperty() {
		DeviceInfo.init(this);
	}
	
	public void initail(){
		// Builds the query string from device, screen and session values, e.g.
		// "?ver=...&w=1080&h=1920&network=...&os=android&...&mac=...".
		StringBuilder initURL = new StringBuilder();
		initURL.append("?ver=").append(DeviceInfo.getHuappVer())
		.append("&w=").append(ScreenHolder.screenSize.width)
		.append("&h=").append(ScreenHolder.screenSize.height)
		.append("&network=").append(DeviceInfo.getMobileConn())

		.append("&os=").append("android")
		.append("&os_ver=").append(DeviceInfo.getMobileVer())
		.append("&brand=").append(DeviceInfo.getMobileBrand())
        .append("&btype=").append(DeviceInfo.getMobileModel())
        .append("&uid=").append(UserSession.uid)
		.append("&deviceId=").append(UserSession.userLevel)
		.append("&imei=").append(DeviceInfo.getIMEI())
		.append("&mac=").append(DeviceInfo.getMobileMac());
		
		// Spaces become "+", e.g. a brand "Galaxy Note" is sent as "Galaxy+Note".
		String initStringURL = StringUtils.replaceChars(initURL.toString(), " ", "+");
		new HttpRequest().url(EnvConfig.apiHost + "/initial" + initStringURL)
		.get(new InitResponseCallback(this));
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		
		prefs = getSharedPreferences("SPYPunInfo", MODE_PRIVATE);
		
		initSystemProperty();
		
		splashImage = (ImageView) findViewById(R.id.splash_image);
		// The screen metrics are loaded before the network branch below, because initail reads
		// ScreenHolder.screenSize.
		getMetric();
		MobclickAgent.setDebugMode(false);
		MobclickAgent.openActivityDurationTrack(false);
		// Without network there is no version check and start-up goes straight to initDirectories.
		if(NetworkUtils.isNetWork(this))
			checkVersion();
		else 
			initDirectories();
		XGPushConfig.enableDebug(this, false);
		
		// UserSession is constructed here, before UserSession.uid is read on the next line.
		new UserSession(this);
		int user_id = UserSession.uid;
		
		if (NetworkUtils.isNetWork(this)) {

			// A positive uid counts as logged in and registers the account "id" + uid, e.g. uid 42
			// gives "id42".
			if (user_id > 0) {
				String account = "id" + user_id;
				
				XGPushManager.setTag(this, "LOGGED_IN");
				XGPushManager.registerPush(this, account);
			} else {
				XGPushManager.setTag(this, "NOT_LOGGED_IN");
				XGPushManager.registerPush(this);
			}

		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		System.gc();
		// Drops the splash drawable when the activity is destroyed.
		splashImage.setImageDrawable(null);
	
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launching
		// one.
		setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Rect frame = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top edge of the visible window frame is stored in AppState.selectedTool each time
		// the activity pauses.
		AppState.selectedTool = frame.top;
	}
	
	/**
	 * @ 对强制升级没有点击确定，系统退出处理
	 */
	public void upapkDailogShow(final String url,boolean extra){
		
		String negativeMessage = "取消";// 默认取消
		// For a forced upgrade (extra true) the negative button reads "退出" instead of "取消", and
		// ExitOrRetryListener gets the same flag.
		if (extra) {
			negativeMessage = "退出";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("发现新版本，是否升级？");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setPositiveButton("确定", new DownloadConfirmListener(this, url));
		builder.setNegativeButton(negativeMessage, new ExitOrRetryListener(this, extra));
		final AlertDialog dialog = builder.create();
		// The dialog cannot be cancelled, and key presses go to MenuKeyListener, so the user must
		// choose one of the two buttons.
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new MenuKeyListener(this));
		dialog.show();

	}
}
