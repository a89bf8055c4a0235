/*
 * Lets the user pick a source image to trace from one of three places: official templates, a photo
 * album, or the camera. The templates tab fills a pull-to-refresh grid from the tracing-list API
 * and pages through it with pageNo. The album tab scans external storage on a background thread,
 * shows the images of the chosen folder in a grid, and lets a popup switch folders. The camera
 * path saves to a timestamped file whose path is held in AppState.pendingTitle across the
 * activity-result round trip. On return it corrects the EXIF rotation and opens the drawing board
 * with a DrawBean.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.CopyComicRowBean;
import com.brimelor.hua.bean.ImageFloder;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.CopyComicAdapter;
import com.brimelor.hua.huaadapter.PhotoGridAdapter;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshGridView;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.popup.FolderPopupWindow;
import com.brimelor.hua.view.popup.ImageDirSelectedListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 投稿模板选择
 * 
 */
public class SendComicActivity extends BasePageActivity implements
		OnClickListener, ImageDirSelectedListener {
	ImageView pickerIcon;
	ImageView popupArrow;
	private RelativeLayout folderSelector;
	private ImageView folderArrow;
	private GridView albumGrid;
	private TextView backView;
	private LinearLayout folderPanel;
	private TextView tabTitle;
	private TextView albumTab;
	private TextView officialTab;
	private RelativeLayout folderToggleArea;
	private TextView folderNameText;
	private ImageView cameraButton;
	private PhotoGridAdapter photoAdapter;
	File albumDir;
	List<String> albumFiles;
	PullToRefreshGridView refreshGrid;
	int pendingCount;
	int pendingIndex;
	CopyComicAdapter comicAdapter;
	List<CopyComicRowBean> comicRows;
	/**
	 * Six dp converted to pixels once in initView.
	 */
	int paddingPx;
	Intent cameraIntent;
	Toast toast;
	ProgressDialog loadingDialog;
	@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" })
	Handler handler = new SendComicHandler(this);
	/**
	 * This same list instance is handed to the folder popup when it is built.
	 */
	List<ImageFloder> folders = new ArrayList<ImageFloder>();
	private FolderPopupWindow folderPopup;
	HashSet<String> uniqueDirs = new HashSet<String>();
	/**
	 * Starts at 1 for the first load; getMore increments it before each request, so the first
	 * load-more asks for page 2.
	 */
	int pageNo = 1;

	@Override
	public String getName() {
		return SendComicActivity.class.getSimpleName();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.comic_back:
			finish();
			overridePendingTransition(R.anim.comic_fade, R.anim.comic_holer);
			break;
		case R.id.comic_camera_re:
			cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The file name is the current millisecond count plus ".jpg": a time of 1234 gives
			// "1234.jpg".
			String currentTime = System.currentTimeMillis() + ".jpg";
			// The full path is stored here because the result handler reads it back; the camera
			// result intent is not used for the path.
			AppState.pendingTitle = AppState.handCashDir + "/" + currentTime;
			Uri uri = Uri.fromFile(new File(AppState.handCashDir, currentTime));
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// Request code 2 is the only case onActivityResult handles.
			startActivityForResult(cameraIntent, 2);
			break;
		case R.id.folder_picker:
			// The popup is null until initFolderPopup has run, so taps before then do nothing.
			if (folderPopup == null) {
				break;
			}
			folderPopup.setAnimationStyle(R.style.popup_anim_style);
			folderPopup.showAsDropDown(folderSelector, 0, 0);
			pickerIcon.setVisibility(View.VISIBLE);
			popupArrow.setImageResource(R.drawable.btn_tabbar_select_album_arrow_down);
			break;
		case R.id.comic_template_title:
			tabTitle.setText("官方模板");
			folderSelector.setVisibility(View.GONE);
			albumGrid.setVisibility(View.GONE);
			refreshGrid.setVisibility(View.VISIBLE);
			folderPanel.setVisibility(View.GONE);
			// Fetches templates only when no rows are loaded yet, so switching back to this tab
			// reuses the loaded rows.
			if (!haslmData()) {
				loadTemplates();
			}
			break;
		case R.id.folder_toggle_re:
			if (folderPanel.getVisibility() == View.VISIBLE) {
				folderPanel.setVisibility(View.GONE);
				folderArrow.setBackgroundDrawable(null);
				folderArrow.setImageResource(R.drawable.details_mode_cross_line);
			} else {
				folderPanel.setVisibility(View.VISIBLE);
				folderArrow.setBackgroundDrawable(null);
				folderArrow.setImageResource(R.drawable.details_mode_line);
			}

			break;
		case R.id.album_title:
			tabTitle.setText("相册选择");
			folderSelector.setVisibility(View.VISIBLE);
			albumGrid.setVisibility(View.VISIBLE);
			refreshGrid.setVisibility(View.GONE);
			folderPanel.setVisibility(View.GONE);
			// Scans the album only while no file list is loaded; later tab switches reuse it.
			if (CollectionUtils.isEmpty(albumFiles)) {
				loadAlbumFolders();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_comic_activity_adapter);
		initView();
	}

	/**
	 * True only when comicRows is non-null and has at least one row.
	 */
	public boolean haslmData() {
		if (comicRows != null && comicRows.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void initView() {
		pickerIcon = (ImageView) findViewById(R.id.folder_picker_dialog_icon_in);
		folderNameText = (TextView) findViewById(R.id.folder_title);
		popupArrow = (ImageView) findViewById(R.id.folder_toggle);
		popupArrow
				.setImageResource(R.drawable.btn_tabbar_select_album_arrow_down);
		folderSelector = (RelativeLayout) findViewById(R.id.folder_picker);
		folderSelector.setOnClickListener(this);
		paddingPx = NetworkUtils.dip2Pix(6, this);
		cameraButton = (ImageView) findViewById(R.id.comic_camera_re);
		backView = (TextView) findViewById(R.id.comic_back);
		tabTitle = (TextView) findViewById(R.id.comic_title);
		albumTab = (TextView) findViewById(R.id.album_title);
		officialTab = (TextView) findViewById(R.id.comic_template_title);
		folderPanel = (LinearLayout) findViewById(R.id.folder_panel);
		albumGrid = (GridView) findViewById(R.id.album_photo_grid);
		folderArrow = (ImageView) findViewById(R.id.folder_toggle_image);
		folderToggleArea = (RelativeLayout) findViewById(R.id.folder_toggle_re);
		folderToggleArea.setOnClickListener(this);
		backView.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		officialTab.setOnClickListener(this);
		albumTab.setOnClickListener(this);
		tabTitle.setText("官方模板");
		refreshGrid = (PullToRefreshGridView) findViewById(R.id.comic_template);
		// Enables both pull-down and pull-up on the grid; the listener decides what each one
		// loads.
		refreshGrid.setMode(Mode.BOTH);
		refreshGrid
				.setOnRefreshListener(new SendComicRefreshListener(SendComicActivity.this));
		// The templates tab is the default, so its first page is requested on create.
		loadTemplates();
	}

	/**
	 * 拍照
	 */
	public void getImageFromCamer(int resultCode, int requestCode) {
		// A resultCode of 0 (RESULT_CANCELED) shows the cancel toast; any other value is treated
		// as a captured photo.
		if (resultCode != 0) {
			MobclickAgent.onEvent(SendComicActivity.this, "linmo_xiangji");
			DrawBean bean = new DrawBean();
			// Camera photos carry stencil ID 0 because they are not server templates.
			bean.setStencilID(0L);
			bean.setStenicLocalPath(AppState.pendingTitle);
			Uri aImageUri = Uri.fromFile(new File(AppState.pendingTitle));
			// The file is rewritten upright before the drawing board opens and reads it.
			fixImageRotation(AppState.pendingTitle);
			getOrientation(aImageUri);
			bean.setFrom("CAMERA");
			bean.setType("TRACING");
			cameraIntent = new Intent(SendComicActivity.this,
					LMDSDrawingBoardActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("draw", bean);
			cameraIntent.putExtras(bundle);
			startActivity(cameraIntent);
		} else {
			Toast.makeText(this, "您取消了操作", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 识别照片的旋转方向
	 */
	private String getOrientation(Uri imageUri) {
		// Queries the content resolver for the URI and reads the orientation column of the first
		// row. Returns null when the query yields no cursor.
		String orientation = null;
		String[] columns = { MediaStore.Images.Media.ORIENTATION };
		Cursor cursor = getContentResolver().query(imageUri, null, null,
				null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			orientation = cursor
					.getString(cursor.getColumnIndex(columns[0]));
			cursor.close();
		}
		return orientation;
	}

	/**
	 * 根据EXIF方向信息旋转矫正图片
	 */
	private void fixImageRotation(String localPath) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(localPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		int degree = 0;
		// Only the 90, 180 and 270 tags set an angle. Normal, undefined or flipped tags leave
		// degree at 0, and the file is left untouched.
		if (exif != null) { // 读取图片中相机方向信息
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		}
		if (degree != 0) {
			// Decodes the file, rotates it with a matrix and saves it over the same path. For
			// example, a 4000x3000 image tagged ROTATE_90 is saved as 3000x4000.
			Bitmap bitmap = BitmapUtil.getLoacalBitmap(localPath, 1);
			Matrix m = new Matrix();
			m.postRotate(degree); // 旋转a度
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, true);
			BitmapUtil.savaBitmap(bitmap, localPath);
		}
	}

	/**
	 * 请求模板数据
	 */
	final void loadTemplates() {
		// Shows the shared loading dialog only if it is not already up.
		if (!LoadingDialog.isShowing()) {
			LoadingDialog.show(this, true, false);
		}
		// The first request sends client=huapp and no page parameter; getMore sends only page.
		new HttpRequest().url(
				EnvConfig.apiHost + "/temp/tracing/list").addParams("client", "huapp")
				.get(new ComicListCallback(this));
	}

	/**
	 * 加载更多模板数据
	 */
	public void getMore() {
		// Incremented before the request is sent, whether or not the request succeeds.
		pageNo++;
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", pageNo + "");
		new HttpRequest().url(
				EnvConfig.apiHost + "/temp/tracing/list").params(params).get(
				new ComicMoreCallback(this));
	}

	/**
	 * 使用新的开启线程去加载图片
	 */
	private void loadAlbumFolders() {
		// Without mounted external storage there is nothing to scan, so a toast is shown and no
		// progress dialog opens.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		loadingDialog = ProgressDialog.show(this, null, "正在加载...");
		// The folder scan runs off the UI thread.
		new Thread(new LoadAlbumRunnable(this)).start();
	}

	final void showAlbumImages() {
		// A null albumDir is taken to mean the scan found no images.
		if (albumDir == null) {
			Toast.makeText(getApplicationContext(), "擦，一张图片没扫描到",
					Toast.LENGTH_SHORT).show();
		} else {
			// Lists only the files that ImageFileFilter accepts. File.list has no guaranteed
			// order, so reversing only flips the order the filesystem returned.
			albumFiles = Arrays.asList(albumDir.list(new ImageFileFilter(this)));
			Collections.reverse(albumFiles);
			photoAdapter = new PhotoGridAdapter(getApplicationContext(),
					albumFiles, R.layout.grid_item,
					albumDir.getAbsolutePath());
			albumGrid.setAdapter(photoAdapter);
			albumGrid.setOnItemClickListener(new AlbumItemClickListener(this));
		}
	}

	/**
	 * 创建弹出的文件夹列表窗口
	 */
	@SuppressLint("InflateParams")
	final void initFolderPopup() {
		// The popup is 60 percent of the screen height: a 1920 px screen gives 1152 px.
		int screenHeight = (int) (ScreenHolder.screenSize.height * 0.6);
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = screenHeight;
		LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());
		View contentVisw = inflater.inflate(
				R.layout.activity_album_photo_list, null);
		folderPopup = new FolderPopupWindow(width, height, folders,
				contentVisw);
		folderPopup.setOnDismissListener(new PopupDismissListener(this));
		folderPopup.setOnImageDirSelected(this);
	}

	@Override
	public void selected(ImageFloder folder) {
		// Rebuilds the grid for the chosen folder in the same way as showAlbumImages. The item
		// click listener attached earlier stays on albumGrid.
		albumDir = new File(folder.getDir());
		albumFiles = Arrays.asList(albumDir
				.list(new ImageFileFilter(this)));
		Collections.reverse(albumFiles);
		photoAdapter = new PhotoGridAdapter(getApplicationContext(),
				albumFiles, R.layout.grid_item,
				albumDir.getAbsolutePath());
		albumGrid.setAdapter(photoAdapter);
		// Drops the first character of the folder name for the label: "/Camera" becomes "Camera".
		String folderName = folder.getName().substring(1,
				folder.getName().length());
		folderNameText.setText(folderName);
		folderPopup.dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 2:
			getImageFromCamer(resultCode, requestCode);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page with the same transition as the on-screen back button, and returns
		// true to consume the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.comic_fade, R.anim.comic_holer);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public int getConversionDip(float dips) {
		final float scale = getResources().getDisplayMetrics().density;
		// Multiplies by the screen density and rounds half up: 3 dp at density 1.5 gives 4.5 + 0.5
		// = 5 px.
		return (int) (dips * scale + 0.5f);
	}
}
