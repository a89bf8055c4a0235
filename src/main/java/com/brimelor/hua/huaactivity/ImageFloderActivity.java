/*
 * Image picker that lists the image files of one folder in a grid and lets the user switch folders
 * from a popup. onCreate binds the views, then scanImages checks that external storage is mounted,
 * shows a progress dialog and starts ImageFloderLoadTask on a new thread. The fields shared with
 * that task and with ImageFloderHandler (floders, dirPaths, currentDir, fileNames) are
 * package-visible, so these helpers, built with this activity, can read and write them. showImages
 * fills the grid from currentDir, showDirPopup builds the folder popup from floders, and
 * selected() switches the grid to the folder picked in the popup. Back and the title-bar left
 * button both leave through finishWithResult.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.ImageFloder;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.huaadapter.PhotoGridAdapter;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.view.popup.FolderPopupWindow;
import com.brimelor.hua.view.popup.ImageDirSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 
 *	用于获取sd卡中所有的图片
 */
public class ImageFloderActivity extends BasePageActivity implements View.OnClickListener, ImageDirSelectedListener{

	/**
	 * The album title area acts as the anchor: tapping it opens the folder popup below it.
	 */
	private RelativeLayout anchorLayout;
	private GridView grid;
	private FolderPopupWindow dirPopup;
	/**
	 * Mask image that is made visible while the folder popup is open.
	 */
	ImageView overlayView;
	ImageView arrowView;
	private TextView titleView;
	
	int unusedCount;
	File currentDir;
	List<String> fileNames;	 
	
	private String from; 
	private PhotoGridAdapter adapter;
	
	ProgressDialog loadingDialog;
	
	List<ImageFloder> floders = new ArrayList<ImageFloder>();
	/**
	 * Being a set, this holds each directory path at most once.
	 */
	HashSet<String> dirPaths = new HashSet<String>();
	
	Intent intent;
	
	/**
	 * The handler is created with the activity, so it exists before scanImages starts the
	 * background load.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ImageFloderHandler(this);
	
	private void initView(){
		
		// 蒙版，弹出getwindow 的时候显示
		overlayView = (ImageView) findViewById(R.id.iv_gallery_overlay);
		grid = (GridView) findViewById(R.id.gv_moudle);
		titleView = (TextView) findViewById(R.id.tv_gallery_album_title);
		arrowView = (ImageView) findViewById(R.id.iv_gallery_album_arrow);
		arrowView.setImageResource(R.drawable.popup_arrow);
		leftButton = (Button) findViewById(R.id.btn_titlebar_common_left_btn);
		leftButton.setOnClickListener(this);
		anchorLayout = (RelativeLayout) findViewById(R.id.rl_gallery_anchor);
		anchorLayout.setOnClickListener(this);
		
	}

	final void showImages(){
		
		// With no folder found the user only gets a toast and the grid keeps no adapter.
		if(currentDir==null){
			Toast.makeText(getApplicationContext(), "擦，一张图片没扫描到", Toast.LENGTH_SHORT).show();
		}else {
			// list() returns bare file names that pass ImageFileFilter, not full paths, so the
			// adapter is also given the folder's absolute path. Arrays.asList wraps the array in
			// place, so Collections.reverse flips the order in which list() returned the names.
			fileNames = Arrays.asList(currentDir.list(new ImageFileFilter(this)));
			Collections.reverse(fileNames);
			adapter = new PhotoGridAdapter(this.getApplicationContext(), fileNames, R.layout.item_grid, currentDir.getAbsolutePath());
			grid.setAdapter(adapter);
			grid.setOnItemClickListener(new ImageFloderItemClickListener(this));
			
		}
	
	}

	@SuppressLint("InflateParams")
	final void showDirPopup(){
		
		// The popup spans the full width and 60% of the screen height, e.g. 768 px on a 1280 px
		// tall screen.
		dirPopup = new FolderPopupWindow(
				LayoutParams.MATCH_PARENT, 
				(int)(ScreenHolder.screenSize.height * 0.6),//窗口内容占0.6
				floders,
				LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.popu_gallery_dir_selector, null));
		dirPopup.setOnDismissListener(new ImageFloderDismissListener(this));
		dirPopup.setOnImageDirSelected(this);
		
	}
	
	private void scanImages(){
		// 判断sd卡的状态是否可用
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The progress dialog is shown before the load thread starts.
		loadingDialog = ProgressDialog.show(this, null, "正在加载...");
		new Thread(new ImageFloderLoadTask(this)).start();
	}
	
	// 返回
	private void finishWithResult(){
		// "SendContentDialog" clears PhotoGridAdapter.items2 and opens MainActivity, and "comment"
		// only clears the list. Any other value, or null, just finishes the activity.
		if (from != null) {
			if (from.equals("SendContentDialog")) {
				intent = new Intent();
				intent.setClass(this, MainActivity.class);
				PhotoGridAdapter.items2.clear();
				startActivity(intent);
				
			}else if(from.equals("comment")){
				PhotoGridAdapter.items2.clear();
				
			}
		}else {
			finish();
		}
		finish();
		// The fade animation replaces the default exit animation for this finish.
		overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_action_out);
	}
	@Override
	public String getName() {
		return "ImageFloderActivity";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_gallery_anchor:
			// Until the popup has been built, taps on the anchor are ignored.
			if (dirPopup == null) {
				break;
			}
			dirPopup.setAnimationStyle(R.style.AnimationPreview);
			dirPopup.showAsDropDown(anchorLayout, 0, 0);
			// 显示蒙版
			overlayView.setVisibility(View.VISIBLE);
			arrowView.setImageResource(R.drawable.popup_arrow);
			break;
			
		case R.id.btn_titlebar_common_left_btn:
			finishWithResult();
			break;
		}
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_gallery);
		initView();
		scanImages();
		intent = getIntent();
		// from is read here and is used only when the activity is left through finishWithResult.
		from = intent.getStringExtra("tag");// 从哪里过来的
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (true) after finishWithResult, and all other keys go to the default
		// handling.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finishWithResult();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	public void selected(ImageFloder floder) {
		
		currentDir = new File(floder.getDir());
		
		// Same listing and reversal as showImages, but for the folder picked in the popup.
		fileNames = Arrays.asList(currentDir.list(new ImageFileFilter(this)));

		Collections.reverse(fileNames);
		adapter = new PhotoGridAdapter(this.getApplicationContext(), fileNames, R.layout.item_grid, currentDir.getAbsolutePath());
		grid.setAdapter(adapter);
		// The first character of the folder name is dropped, e.g. "/Camera" becomes the title
		// "Camera".
		String dirName = floder.getName().substring(1, floder.getName().length());
		titleView.setText(dirName);
		// Closing the popup also fires the ImageFloderDismissListener set in showDirPopup.
		dirPopup.dismiss();
	}
	
}
