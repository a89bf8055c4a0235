/*
 * Lets the user publish a finished drawing. It shows the drawing's image and stroke count,
 * collects a description and up to 8 labels, then sends the image and a form to the server. A
 * publish click first checks the image's md5, the trimmed text length and the network, then builds
 * an UploadEvent from YPunPrefs values and shows a loading dialog. The image URL comes back
 * through EventBus as an UploadEvent, and upload() then posts the form with that URL, the
 * description captured at the click, and the labels. Recommended tags arrive the same way as
 * TagResult events, which only reach this screen between register in onCreate and unregister in
 * onDestroy.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.canves.BlankDrawnActivity;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.CustomLabelDialog;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.prefs.YPunPrefs;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.work.tag.TagResult;
import com.brimelor.hua.upyun.UploadEvent;
import com.brimelor.hua.view.tag.TagAdapter;
import com.brimelor.hua.view.tag.TagFlowLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class PaintUploadActivity extends BasePageActivity implements OnClickListener {

	TagFlowLayout recommendTagLayout;
	private EditText descriptionEdit;
	private TextView strokeCountText;
	private Button publishButton;
	private Button backButton, draftButton, homeButton;
	private ImageView coverImage;
	private String inputText;
	private TextView addLabelText;

	private LinearLayout draftPanel;
	private DrawBean draw;
	private Intent launchIntent;
	/**
	 * Upper bound on the trimmed description, checked only at publish time.
	 */
	int maxTextLength = 140;
	Boolean isDraft;
	private TagAdapter labelAdapter;

	
	/**
	 * onCreate replaces this with the "form" extra, which can be null. The publish click tests
	 * isNotBlank before equals, so null is handled there.
	 */
	private String from = "form";
	/**
	 * Recomputed on every publish click from the "form" extra and passed to the UploadEvent.
	 */
	private String uploadDir = "";

	TagFlowLayout labelTagLayout;
	/**
	 * Labels the user has picked. The add-label dialog only opens while fewer than 8 are held, and
	 * it rejects exact duplicates. The same list backs SelectedTagAdapter and is sent as a JSON
	 * array by upload().
	 */
	List<TagItem> labels = new ArrayList<TagItem>();

	Handler handler = new PaintUploadHandler(this, Looper.getMainLooper());

	@Override
	public String getName() {
		return "ShareActivity";
	}

	public void initData() {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		ImageLoader.getInstance().displayImage(
				"file://" + draw.getSynPath(), coverImage);
		strokeCountText.setText(draw.getNum_syn() + "笔");
	}
	

	TextView tipText;

	/**
	 * Only binds views and listeners. The draft panel starts hidden, and the description watcher
	 * gets this activity.
	 */
	public void initView() {
		backButton = (Button) findViewById(R.id.home_btn);
		draftButton = (Button) findViewById(R.id.find_Draft);
		homeButton = (Button) findViewById(R.id.back_Home);

		recommendTagLayout = (TagFlowLayout) findViewById(R.id.recommendTagLayout);
		draftPanel = (LinearLayout) findViewById(R.id.draftPanel);

		labelTagLayout = (TagFlowLayout) findViewById(R.id.labelTagLayout);

		descriptionEdit = (EditText) findViewById(R.id.descriptionEdit);
		coverImage = (ImageView) findViewById(R.id.coverImage);
		tipText = (TextView) findViewById(R.id.tipText);
		strokeCountText = (TextView) findViewById(R.id.strokeCountText);
		addLabelText = (TextView) findViewById(R.id.addLabelText);
		publishButton = (Button) findViewById(R.id.publishButton);
		publishButton.setOnClickListener(this);

		draftPanel.setVisibility(View.GONE);
		draftButton.setText("已保存至草稿箱");
		homeButton.setText("回主页");
		homeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		addLabelText.setOnClickListener(this);
		descriptionEdit.addTextChangedListener(new PaintUploadTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_btn:

			goBack();
			break;

		case R.id.back_Home:

			launchIntent = new Intent(PaintUploadActivity.this,
					MainActivity.class);
			startActivity(launchIntent);
			break;

		case R.id.publishButton:

			// 对比当前的图片md5 和原始的图片md5
			if (StringUtils.isNotEmpty(draw.getSynMd5())) {
				// This runs only when the DrawBean carries an md5. The file at the drawing's path
				// is hashed again, and publishing stops if the hash differs or the path is blank.
				String currentMd5 = FileUtils2.md5(draw.getSynPath());

				if (!currentMd5.equals(draw.getSynMd5())|| StringUtils.isBlank(draw.getSynPath())) {
					ToastHelper.showCenterToast("作品存在异常", PaintUploadActivity.this);
					return;
				}
			}

			inputText = descriptionEdit.getText().toString().trim();
			// The length is checked after trim, so surrounding spaces don't count here. The
			// watcher counts them.
			if (inputText.length() > maxTextLength) {

				ToastHelper.showCenterToast("文字超过限制字数", PaintUploadActivity.this);
				return;
			}

			if (!NetworkUtils.isNetWork(PaintUploadActivity.this)) {
				ToastHelper.nowifiToast(PaintUploadActivity.this);
				return;
			}
			
			
			
			// Launching with form "yun_paint" gives "yun_paint/". A null extra or any other value
			// gives "paint/".
			if (StringUtils.isNotBlank(from) && from.equals("yun_paint")) {
				uploadDir = "yun_paint/";
			} else {
				uploadDir = "paint/";
			}
			
			// The UploadEvent gets the prefs' time, space, key and domain along with the file path
			// and upload directory. It isn't kept here; the result this screen acts on comes
			// through onEventMainThread(UploadEvent).
			YPunPrefs prefs = new YPunPrefs();
			prefs.setContext(this);
			new UploadEvent(prefs.getTime(), prefs.getPaintings_space(),
					prefs.getPaintings_key(), prefs.getPaintings_domain(),
					draw.getSynPath(), uploadDir);

			// Picks the analytics event from the drawing type. "TRACING" and "BOX" each have their
			// own event, and any other type, null included, counts as the third.
			if (StringUtils.equals("TRACING", draw.getType())) {
				MobclickAgent.onEvent(getApplication(), "linmo_fabu");
			} else if (StringUtils.equals("BOX", draw.getType())) {
				MobclickAgent.onEvent(getApplication(), "sige_fabu");
			} else {
				MobclickAgent.onEvent(getApplication(), "yuanchaung_fabu");
			}

			// The failure branch of onEventMainThread(UploadEvent) dismisses this dialog when no
			// URL comes back.
			LoadingDialog.show(PaintUploadActivity.this, "正在上传", false, false);

			break;
		case R.id.addLabelText:

			// Once 8 labels are held, the dialog doesn't open.
			if (labels.size() == 8) {
				ToastHelper.showCenterToast("标签最多能挂8个", PaintUploadActivity.this);
				return;
			}

			new CustomLabelDialog(PaintUploadActivity.this,
					R.style.HeadDialogStyle) {
				@Override
				public String confrim(String val) {

					if (StringUtils.isNotBlank(super.confrim(val))) {

						if (CollectionUtils.isNotEmpty(labels)) {
							for (TagItem item : labels) {

								if (StringUtils.equals(val, item.text)) {
									ToastHelper.showCenterToast("该标签已经选择过",
											PaintUploadActivity.this);
									return "";
								}
							}

						}

						labels.add(new TagItem(PaintUploadActivity.this, true,
								val,false));

						updateLabels();
					}

					return super.confrim(val);
				}

			}.show();

			break;
		default:
			break;
		}
	}

	/**
	 * On the first call the adapter is created over the labels list and attached to the layout.
	 * Later calls only notify the existing adapter, since labels are added to that same list.
	 */
	final void updateLabels() {
		if (labelAdapter == null) {
			labelAdapter = new SelectedTagAdapter(
					PaintUploadActivity.this, labels);
			labelTagLayout.setAdapter(labelAdapter);
		} else {
			labelAdapter.notifyDataChanged();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_activity);

		EventBus.getDefault().register(this);

		launchIntent = getIntent();
		isDraft = launchIntent.getBooleanExtra("draft", false);
		from = launchIntent.getStringExtra("form");
		draw = (DrawBean) launchIntent.getSerializableExtra("draw");

		initView();
		
		if (draw != null) {
			if (draw.getWorkID() != null) {
				// 初始化标签
				loadLabels(draw.getWorkID());
			}

			initData();

			TagResult.tagRecommend();
		}
	}

	/**
	 * GETs this work's labels with the user id, device id and work id; LabelsCallback gets the
	 * response.
	 */
	private void loadLabels(long did) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.pipiNo + "");
		params.put("did", did + "");

		new HttpRequest().url(EnvConfig.apiHost + "/dynamic/labels")
				.params(params).get(new LabelsCallback(PaintUploadActivity.this));

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// EventBus callback
	public void onEventMainThread(TagResult result) {
		if (StringUtils.equals(result.getType(), "recommend")
				&& CollectionUtils.isNotEmpty(result.getTagRecommend())) {

			recommendTagLayout.setAdapter(new RecommendTagAdapter(
					PaintUploadActivity.this, result.getTagRecommend()));

			recommendTagLayout.setOnTagClickListener(new TagClickListener(
					PaintUploadActivity.this, result));
		}
	}

	// 监听upyun上传结果
	public void onEventMainThread(UploadEvent event) {

		// A non-blank URL means the image upload succeeded. The form is then posted with the
		// description trimmed at the publish click.
		String url = event.getImgeUrl();

		if (StringUtils.isNotBlank(url)) {

			upload(draw, inputText, url);
		} else {

			if (LoadingDialog.isShowing()) {
				LoadingDialog.dismiss();
			}

			ToastHelper.showCenterToast("发布失败", PaintUploadActivity.this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * A draft just finishes. Otherwise the drawing is reopened in a board, chosen by its "from":
	 * "CREATION" gives BlankDrawnActivity and anything else LMDSDrawingBoardActivity. The same
	 * DrawBean is passed under "draw", and this screen finishes.
	 */
	private void goBack() {
		if (isDraft) {
			finish();
		} else {
			Intent intent;

			if (draw.getFrom().equals("CREATION")) {
				intent = new Intent(PaintUploadActivity.this,
						BlankDrawnActivity.class);
			} else {
				intent = new Intent(PaintUploadActivity.this,
						LMDSDrawingBoardActivity.class);
			}

			Bundle mBundle = new Bundle();
			mBundle.putSerializable("draw", draw);
			intent.putExtras(mBundle);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Builds the publish form and POSTs it to imsHost; PaintHeadCallback gets the response along
	 * with the DrawBean.
	 */
	public void upload(final DrawBean draw, String oneWord, String url) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.pipiNo + "");
		params.put("atoken", UserSession.accessToken);

		if (oneWord != null) {
			// Each run of one or more newlines becomes exactly two. "a\nb" becomes "a\n\nb", and
			// "a\n\n\n\nb" becomes "a\n\nb".
			Pattern p = Pattern.compile("\\n\n*");
			final Matcher m = p.matcher(oneWord);
			String str = m.replaceAll("\n\n");
			params.put("oneWord", str);
		}

		// A null or zero work id is sent as an empty "pid".
		if (draw.getWorkID() != null && draw.getWorkID() != 0l) {
			params.put("pid", draw.getWorkID() + "");
		} else {
			params.put("pid", "");
		}

		params.put("type", draw.getType());
		params.put("from", draw.getFrom());
		params.put("vcode", draw.getVcode());

		// "tempId" is sent only for a non-zero stencil id, and "strokes" only when there is a
		// drawing path.
		if (draw.getStencilID() != 0) {
			params.put("tempId", draw.getStencilID() + "");
		}
		if (draw.getSynPath() != null) {
			params.put("strokes", draw.getNum_syn() + "");
		}
		
		if(CollectionUtils.isNotEmpty(labels)){
			
			List<String>labelArray = new ArrayList<String>();
			
			for(TagItem item : labels){
				labelArray.add(item.text);
			}
			
			// Label texts go in list order as one JSON array string, for example two labels "cat"
			// and "sky" give ["cat","sky"].
			params.put("labels", JSONObject.toJSONString(labelArray));
		}

		params.put("url", url);

		new HttpRequest().url(EnvConfig.imsHost + "/user/v2/paintings/upload")
				.params(params)
				.post(new PaintHeadCallback(PaintUploadActivity.this, draw));
	}

}
