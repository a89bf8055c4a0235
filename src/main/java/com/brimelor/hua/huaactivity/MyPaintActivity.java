/*
 * Shows the signed-in user's paintings in a grid that loads more when pulled from the bottom.
 * onCreate reads the "did", "fromAdd" and "didty" extras, then initViews wires the buttons and the
 * refresh and item listeners, and loadPaintings fetches a page. Each request is a GET to the API
 * host path ending in the user's uid, sent with the screen size and, after the first page, the ver
 * of the last loaded picture. PaintLoadCallback handles the reply, and the handler posts to the
 * main thread.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.PicURLBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshGridView;
import com.brimelor.hua.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPaintActivity extends BasePageActivity implements
		View.OnClickListener {

	PullToRefreshGridView gridView;
	List<PicURLBean> picList = new ArrayList<PicURLBean>();
	PaintAdapter adapter;
	Toast toast;
	Intent intent;
	/**
	 * Read from the "did" extra; it is 0 when the extra is absent.
	 */
	Long paintId;
	boolean fromAdd;
	int fromType;// fromType=1 时关闭前设置返回结果
	/**
	 * Bound explicitly to the main looper, so its messages run on the UI thread whatever thread
	 * posts them.
	 */
	Handler handler = new PaintHandler(this,Looper.getMainLooper());

	private void initViews() {
		contentImage = (ImageView) findViewById(R.id.emptyImage);
		titleBar = (RelativeLayout) findViewById(R.id.emptyLayout);
		gridView = (PullToRefreshGridView) findViewById(R.id.gridView);
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setText("我的画册");

		// Only pulling past the bottom of the grid triggers the refresh listener.
		gridView.setMode(Mode.PULL_FROM_END);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		gridView.setOnRefreshListener(new PaintRefreshListener(this));
		gridView.setOnItemClickListener(new PaintItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// When opened with didty=1, the activity returns result code 2 with didty=1 in the
			// data before closing; otherwise it sets no result.
			if (fromType == 1) {
				intent = new Intent(this, WebActivity.class);
				intent.putExtra("didty", 1);
				setResult(2, intent);
			}
			this.finish();
			// The custom transition is applied right after finish so it plays for this exit.
			overridePendingTransition(R.anim.front_anim_in, R.anim.front_anim_out);
			break;
		case R.id.right_button:
			CollectionUtils.isNotEmpty(picList);
			break;
		default:
			break;
		}
	}

	/**
	 * Package-private, so same-package classes such as the listeners and callbacks given this
	 * activity can request another page.
	 */
	final void loadPaintings() {
		Map<String, String> params = new HashMap<String, String>();
		String urlNew = EnvConfig.apiHost + "/paintings/list/mySimple/";
		params.put("deviceId",
				new StringBuilder(String.valueOf(UserSession.userLevel))
						.toString());
		// Width and height are sent as decimal strings taken from the shared screen size.
		params.put("w", new StringBuilder(
				String.valueOf( ScreenHolder.screenSize.width)).toString());
		params.put("h", new StringBuilder(
				String.valueOf(ScreenHolder.screenSize.height))
				.toString());

		// Example: with 30 pictures loaded, ver comes from picList.get(29); the first load sends
		// no ver.
		if (CollectionUtils.isNotEmpty(picList)) {
			params.put("ver", picList.get(picList.size() - 1).getVer() + "");
		}
		// The uid is appended as the final path segment rather than sent as a parameter.
		new HttpRequest().url(urlNew + UserSession.uid).params(params)
				.get(new PaintLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paints_show);
		intent = getIntent();
		paintId = intent.getLongExtra("did", 0);
		fromAdd = intent.getBooleanExtra("fromAdd", false);
		fromType = intent.getIntExtra("didty", 0);
		initViews();
		loadPaintings();
	}

	

	@Override
	public String getName() {
		return "MyPaintActivity";
	}
}
