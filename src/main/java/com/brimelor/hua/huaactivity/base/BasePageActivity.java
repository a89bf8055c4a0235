/*
 * Base for activities that Umeng analytics reports as named pages. Like the plain base, it records
 * the screen size and registers with AppManager on create, unregisters on destroy, rebuilds a
 * missing user session on resume and passes SSO results to Umeng. It also brackets each visible
 * period with onPageStart and onPageEnd under getName(). The title bar and content view fields are
 * public and are not set in this class.
 */
package com.brimelor.hua.huaactivity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.manager.AppManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.apache.commons.lang3.StringUtils;

public abstract class BasePageActivity extends FragmentActivity {

	public ImageView contentImage;

	public RelativeLayout titleBar;
	public Button leftButton;
	public Button centerButton;
	public Button rightButton;

	/**
	 * Reads the default display's pixel size into ScreenHolder when none is held or the held size
	 * has state 0; otherwise the stored size is kept.
	 */
	public void getMetric() {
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

	/**
	 * Page name sent to Umeng. It has to return the same value in onResume and onPause so the
	 * start and end of a visit match.
	 */
	public abstract String getName();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getMetric();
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
		// The page ends before the session pauses, the reverse of onResume, where the page starts
		// before the session resumes.
		MobclickAgent.onPageEnd(getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getName());
		MobclickAgent.onResume(this);
		getMetric();
		// Same rule as the plain base: a uid of 0 or an empty access token makes a new UserSession
		// from this activity.
		if (UserSession.uid == 0 || StringUtils.isEmpty(UserSession.accessToken)) {
			new UserSession(this);
		}
	}
}
