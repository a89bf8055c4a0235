/*
 * Shows a pull-to-refresh list of recommended courses, with the launching intent's "name" extra as
 * the title text. On creation it builds the views, shows a loading dialog if none is up, and sends
 * a GET to the apiHost "/recommend/course" endpoint. The reply goes to CourseLoadCallback. The
 * course list, adapter, list view and a main-looper CourseHandler are package-visible, so the
 * listener and callback classes here can reach them. Destroying the screen dismisses any loading
 * dialog still showing.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.CourseBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.CourseAdapter;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshListView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseActivity extends BasePageActivity {

	private Intent intent;
	private String courseName;
	List<CourseBean> courses = new ArrayList<CourseBean>();
	CourseAdapter courseAdapter;
	PullToRefreshListView refreshList;

	/**
	 * The handler is bound to the main looper, so its messages run on the UI thread even when
	 * posted from a network thread.
	 */
	Handler handler = new CourseHandler(this, Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		intent = this.getIntent();
		// This must be read before initViews, which puts it on the right title button.
		courseName = intent.getStringExtra("name");

		initViews();
		// The guard keeps a second dialog from being stacked on one that is already showing.
		if (!LoadingDialog.isShowing()) {
			LoadingDialog.show(this, false, false);
		}
		// The first load passes 0, but courses is still empty here, so loadCourses leaves "ver"
		// out of the request.
		loadCourses(0l);
	}

	private void loadCourses(long ver) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.uid + "");
		params.put("version", "2");
		// "ver" is sent only once courses holds items. An initial call with ver 0 sends just uid
		// and version.
		if (CollectionUtils.isNotEmpty(courses)) {
			params.put("ver", ver + "");
		}
		HttpRequest request = new HttpRequest();
		request.url(EnvConfig.apiHost + "/recommend/course")
				.params(params)
				.get(new CourseLoadCallback(this));
	}

	// Lets the listener classes of this package trigger a reload.
	static void accessLoadCourses(CourseActivity activity, long ver) {
		activity.loadCourses(ver);
	}

	private void initViews() {
		this.leftButton = (Button) findViewById(R.id.leftbutton);
		this.rightButton = (Button) findViewById(R.id.rightbutton);
		this.centerButton = (Button) findViewById(R.id.centerbutton);
		this.rightButton.setText(courseName);
		this.titleBar = (RelativeLayout) findViewById(R.id.rl_display);
		this.contentImage = (ImageView) findViewById(R.id.iv_art_center);
		this.refreshList = (PullToRefreshListView) findViewById(R.id.lv_pull_refresh_list);
		// BOTH lets the list be pulled from the top and from the bottom, and both gestures reach
		// CoursePullRefreshListener.
		this.refreshList.setMode(Mode.BOTH);
		// Converts 14 dip into pixels for this screen's density, so the gap between rows keeps the
		// same physical size.
		refreshList.getRefreshableView().setDividerHeight(NetworkUtils.dip2Pix(14, this));
		
		leftButton.setOnClickListener(new CourseBackClickListener(this));
		
		refreshList.setOnRefreshListener(new CoursePullRefreshListener(this));
	}

	@Override
	public String getName() {
		return "CourseActivity";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
	}

}
