package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.fragment.HomeTabFragment;
import com.brimelor.hua.fragment.MineOpusFragment;
import com.brimelor.hua.huaactivity.base.BaseActivity;
import com.brimelor.hua.json.bean.message.MessCenterBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.original.asny.RequestParams;

/**
 * 主页面: 首页(0)与我的(2)两个标签, 中间(1)为发布入口; 我的标签上显示未读消息角标。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	public static final String UNREAD_URL = "http://api.sketchbook.example/app/message/unread";
	static View messageBadge;
	/** 0 首页, 2 我的 */
	static int currentTab = 0;
	MessCenterBean messageCenter;
	@SuppressLint("HandlerLeak")
	Handler handler = new MainMessageHandler(this);
	MineOpusFragment mineFragment;
	private HomeTabFragment homeFragment;
	private TextView homeTab, mineTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		homeTab = (TextView) findViewById(R.id.main_tab_home);
		mineTab = (TextView) findViewById(R.id.main_tab_mine);
		messageBadge = findViewById(R.id.main_message_badge);
		homeTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);
		findViewById(R.id.main_tab_send).setOnClickListener(this);
		homeFragment = HomeTabFragment.newInstance();
		mineFragment = new MineOpusFragment();
		currentTab = -1;
		showTab(getTab(getIntent()));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		showTab(getTab(intent));
	}

	/** type "2" (设置皮皮号后返回) 打开我的标签, 其它打开首页 */
	private int getTab(Intent intent) {
		return "2".equals(intent.getStringExtra("type")) ? 2 : 0;
	}

	/** 标签第一次显示时才加入, 之后只做显示与隐藏 */
	private void showTab(int tab) {
		if (tab == currentTab) {
			return;
		}
		currentTab = tab;
		Fragment show = tab == 2 ? mineFragment : homeFragment;
		Fragment hide = tab == 2 ? homeFragment : mineFragment;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (hide.isAdded()) {
			ft.hide(hide);
		}
		if (show.isAdded()) {
			ft.show(show);
		} else {
			ft.add(R.id.main_content, show);
		}
		ft.commit();
		homeTab.setTextColor(getResources().getColor(tab == 0 ? R.color.selectedTab : R.color.tab_text));
		mineTab.setTextColor(getResources().getColor(tab == 2 ? R.color.selectedTab : R.color.tab_text));
		if (tab == 2) {
			messageBadge.setVisibility(View.GONE);
			handler.post(new MainStatusRunnable(this));
		} else if (messageCenter != null) {
			handler.sendEmptyMessage(30);
		}
	}

	/** 未读消息数, 首页角标、我的标签与消息页共用 */
	public static void loadUnread(AsyncResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.userLevel + "");
		params.put("atoken", UserSession.accessToken);
		AppState.uploadQueue.post(UNREAD_URL, params, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_tab_home:
			showTab(0);
			break;
		case R.id.main_tab_mine:
			showTab(2);
			break;
		case R.id.main_tab_send:
			new AlertDialog.Builder(this)
					.setItems(new String[] { "原创", "临摹", "图文" }, new MainSendListener(this))
					.show();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadUnread(new MainMessCenterCallback(this));
		if (currentTab == 2) {
			handler.post(new MainStatusRunnable(this));
		} else if (homeFragment.getView() != null) {
			homeFragment.umengHome(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (currentTab == 2) {
			mineFragment.statusChange(false);
		} else if (homeFragment.getView() != null) {
			homeFragment.umengHome(false);
		}
	}
}
