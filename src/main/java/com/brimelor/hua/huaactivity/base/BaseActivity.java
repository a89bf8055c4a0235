/*
 * Common base for activities. On create it records the screen size and registers the activity with
 * AppManager, and on destroy it unregisters it. On resume it measures the screen again, rebuilds
 * the user session when it is missing and resumes Umeng tracking, which onPause pauses. It also
 * passes activity results to Umeng's single sign-on handling.
 */
package com.brimelor.hua.huaactivity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.manager.AppManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseActivity extends FragmentActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An activity result goes to the Umeng SSO handler registered for this request code. If no
		// handler is registered for the code, nothing more happens.
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Stores the default display's pixel size in ScreenHolder when no size is held yet or the held
	 * size has state 0. Any other state keeps the stored size.
	 */
	private void initScreenMetrics() {
		if (ScreenHolder.screenSize != null) {
			if (ScreenHolder.screenSize.state == 0) {
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);

				int screenWidth = dm.widthPixels;
				int screenHeight = dm.heightPixels;
				ScreenHolder.initScreenPixels(screenWidth, screenHeight);
			}
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			ScreenHolder.initScreenPixels(screenWidth, screenHeight);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Measuring before registering means the screen size is already set for code that runs
		// once the activity is known to AppManager.
		initScreenMetrics();
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initScreenMetrics();
		// A uid of 0 or an empty access token counts as no session, so a new UserSession is built
		// from this activity.
		if (UserSession.uid == 0 || StringUtils.isEmpty(UserSession.accessToken)) {
			new UserSession(this);
		}
		MobclickAgent.onResume(this);
	}

}
