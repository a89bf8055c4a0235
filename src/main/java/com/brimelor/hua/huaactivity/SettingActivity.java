/*
 * Shows the settings menu, with links to setting the pipi number and to the version page, a logout
 * confirmation dialog and a back button. A single Intent created in onCreate after initView is
 * reused for each navigation by changing its target class. deleteOauth removes the stored Umeng
 * authorization for a given platform through the shared social controller and reports to
 * ShareAuthListener.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.dialog.MessageDialogBuilder;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class SettingActivity extends BasePageActivity implements
		View.OnClickListener {
	private TextView logoutView;
	private RelativeLayout versionLayout;
	private RelativeLayout pipiNoLayout;
	private Intent intent;
	/**
	 * Social controller fetched under the "com.umeng.share" descriptor when the activity is
	 * constructed.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	void deleteOauth(SHARE_MEDIA media) {
		mController.deleteOauth(this, media, new ShareAuthListener(
				this, media));
	}

	@Override
	public String getName() {
		return "SetActivity";
	}

	public void initView() {
		leftButton = (Button) findViewById(R.id.button1);
		rightButton = (Button) findViewById(R.id.button2);
		rightButton.setText("设置");
		versionLayout = (RelativeLayout) findViewById(R.id.rl_setting_about);
		pipiNoLayout = (RelativeLayout) findViewById(R.id.rl_setting_pipino);
		logoutView = (TextView) findViewById(R.id.tv_logout);
		versionLayout.setOnClickListener(this);
		pipiNoLayout.setOnClickListener(this);
		logoutView.setOnClickListener(this);
		leftButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_setting_pipino:
			// 设置皮皮号
			MobclickAgent.onEvent(this, "wode_shezhi_pipihao");
			// The intent field is set in onCreate, which runs before any click can arrive.
			intent.setClass(SettingActivity.this, SetPipiNOActivity.class);
			startActivity(intent);
			break;
		case R.id.button1:
			finish();
			break;
		case R.id.rl_setting_about:
			// 进入版本更新页面
			intent.setClass(SettingActivity.this, VersionCheckActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_logout:
			// 弹出对话框
			MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(this);
			dialogBuilder.setMessage("确定退出？");
			dialogBuilder.setPositiveButton("确定", new LogoutClickListener(this));
			dialogBuilder.setNegativeButton("取消",
					new DismissClickListener(this));
			dialogBuilder.create().show();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actv_setting);
		initView();
		intent = new Intent();
	}
}
