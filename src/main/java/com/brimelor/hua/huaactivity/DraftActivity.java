/*
 * Lists the signed-in user's locally stored drafts, newest updateTime first. It reloads them on
 * every onResume, so changes made in other screens show on return. An empty result hides the list
 * and shows an empty-state image instead. redraw opens a draft in a drawing screen chosen by its
 * type, after comparing each layer file's MD5 with the stored value. deleteDraft asks for
 * confirmation and passes the deletion to DraftDeleteClickListener. myClick logs an analytics
 * event and opens the backup or recover screen.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.brimelor.hua.R;
import com.brimelor.hua.canves.BlankDrawnActivity;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.dialog.MessageDialogBuilder;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.DraftAdapter;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.FileUtils2;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 草稿箱
 *
 */
public class DraftActivity extends BasePageActivity {

	RuntimeExceptionDao<DrawBean, Integer> draftDao;
	DraftAdapter draftAdapter;
	ListView draftList;
    RelativeLayout emptyLayout;
	private ImageView emptyImage;

	List<DrawBean> drafts;
	private Intent intent;
	/**
	 * self is set in onCreate. loadDrafts passes it to the database helper, so loading must happen
	 * after onCreate.
	 */
	private DraftActivity self;
	/**
	 * toast is passed to ToastUtils when the invalid-draft message is shown.
	 */
	private Toast toast;

	private void initViews() {
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_display);
		emptyImage = (ImageView) findViewById(R.id.iv_art_center);
		emptyImage.setImageResource(R.drawable.icon_empty);
		leftButton = (Button) findViewById(R.id.leftbutton);
		rightButton = (Button) findViewById(R.id.rightbutton);
		rightButton.setText("草稿箱");
		leftButton.setOnClickListener(new DraftBackClickListener(this));
		draftList = (ListView) findViewById(R.id.draftList);
	}

	@SuppressWarnings("unchecked")
	private void loadDrafts() {
		// The DAO comes from the shared DatabaseHelper for this activity's context.
		draftDao = DatabaseHelper.getHelper(self).getDrawDataDao();
		QueryBuilder<DrawBean, Integer> qb = draftDao.queryBuilder();
		try {
			// orderBy with false sorts descending, and only rows whose uid matches the current
			// session are returned. On SQLException the error is only printed and drafts keeps its
			// previous value.
			drafts = qb.orderBy("updateTime", false).where()
					.eq("uid", UserSession.uid).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void refreshList() {
        loadDrafts();
		if (CollectionUtils.isNotEmpty(drafts)) {
			emptyLayout.setVisibility(View.GONE);
			draftList.setVisibility(View.VISIBLE);
			// The adapter is created and attached once; later refreshes only swap its list and
			// notify it.
			if (draftAdapter == null) {
				draftAdapter = new DraftAdapter(this, drafts);
				draftList.setAdapter(draftAdapter);
			}
			draftAdapter.setList(drafts);
			draftAdapter.notifyDataSetChanged();
		} else {
			draftList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	public void deleteDraft(int i, DrawBean draw) {
		MessageDialogBuilder builder = new MessageDialogBuilder(this);
		builder.setMessage("草稿一旦删除，无法还原");
		builder.setPositiveButton("是", new DraftDeleteClickListener(this, draw, i));
		builder.setNegativeButton("否", new DraftDialogDismissListener(this));
		builder.create().show();
	}

	@Override
	public String getName() {
		return "DraftActivity";
	}

	/**
	 * The method takes a View, the signature that layout onClick attributes require. It handles
	 * the backup and recover ids and ignores any other id.
	 */
	public void myClick(View v) {
		switch (v.getId()) {
		case R.id.tv_backup:
			MobclickAgent.onEvent(this, "wode_caogao_beifen");
			Intent backupIntent = new Intent(self, DraftBackUpActivity.class);
			startActivity(backupIntent);
			break;
		case R.id.tv_recover:
			MobclickAgent.onEvent(this, "wode_caogao_huifu");
			Intent recoverIntent = new Intent(self, DraftRecoverActivity.class);
			startActivity(recoverIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.self = this;
		setContentView(R.layout.activity_draft);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshList();
	}

	public void redraw(int i, DrawBean draw) {
		String type = draw.getType();
		// StringUtils.equals is null-safe. "TRACING" opens LMDSDrawingBoardActivity, and every
		// other type, including null, opens BlankDrawnActivity.
		if (StringUtils.equals(type, "TRACING")) {
			intent = new Intent(this, LMDSDrawingBoardActivity.class);
		}else {
			intent = new Intent(this, BlankDrawnActivity.class);
		}
		// fileInvalid starts true and turns false at the first layer whose stored MD5 differs from
		// its file. So true here means every checked layer matched.
		boolean fileInvalid = true;
		// With a blank floorWrok the list stays empty, no layer is checked, and the draft opens
		// directly.
		List<FloorBean> floors = Collections.emptyList();
		String floorWork = draw.getFloorWrok();
		if (StringUtils.isNotBlank(floorWork)) {
			floors = JSON.parseArray(floorWork, FloorBean.class);
		}
		if(CollectionUtils.isNotEmpty(floors)){
			for (FloorBean floorBean : floors) {
				String floorMD5 = floorBean.getFloorMd5();
				// Layers with a blank stored MD5 are skipped, so they never block opening.
				if(StringUtils.isNotBlank(floorMD5)){
					if (!StringUtils.equals(floorMD5,
							FileUtils2.md5(floorBean.getLocalPath()))) {
						fileInvalid = false;
						break;
					}
				}
			}
		}

		if (fileInvalid) {
			// 画布存在
			Bundle bundle = new Bundle();
			// The whole DrawBean is passed as a Serializable extra under "draw".
			bundle.putSerializable("draw", draw);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			// This is reached when at least one layer file no longer matches its recorded MD5.
			ToastUtils.showBasicToast("作品存在异常", toast, this);
		}
	}
}
