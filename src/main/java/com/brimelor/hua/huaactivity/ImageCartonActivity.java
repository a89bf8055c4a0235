/*
 * Shows one or more images in a swipeable pager, one page per entry of the comma-separated "url"
 * extra. onCreate reads the intent extras and the placeholder bitmap, then calls initView.
 * initView turns each entry into a load key and a title, then builds one page per key with a
 * scalable image view, a save button and, when no "from" extra is given, an original-image button.
 * Each page starts with the shared placeholder and asks CrashApplication.imageLoader for its
 * image. Page index i ties the loader listener, the save listener and the bitmaps slot together,
 * and saveimg(p) writes bitmaps[p] to the gallery.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.LocalImageUtils;
import com.brimelor.hua.view.MyViewPage;
import com.brimelor.hua.view.largeview.ImageSource;
import com.brimelor.hua.view.largeview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 *	图片展示 
 */
public class ImageCartonActivity extends BasePageActivity{

	 private MyViewPage pager;
	 List<View> views;
	 private Intent intent;
     private String url;
     int currentPosition;
     String[] titles;
     Bitmap[] bitmaps;
     private  String[] urls;
     private String[] names;
     private  String from;
     private String suffix;// 图片后缀名

     private Bitmap placeholderBitmap;
	 
	 @Override
	 public String getName() {
		return "ImageCartonActivity";
	 }
	 @SuppressLint("InflateParams")
	 public void initView() {
		// 传递过来的url，如 10930707.jpg!900，需要切割；
		if(StringUtils.isNotBlank(url)){
			urls = url.split(",");
			names = new String[urls.length]; 
			titles = new String[urls.length];
			for(int i = 0;i<urls.length;i++){
				if(urls[i].contains("!")){
					names[i] = urls[i].substring(0, urls[i].indexOf("!"))+suffix;
					titles[i] = urls[i].substring(0, urls[i].indexOf("!"));
				}
				else {
					names[i] = urls[i]+suffix;
					titles[i] =urls[i];
				}
			}
		}else{
			// A blank url still yields one page, keyed "ppp", so the arrays and the pager are
			// never empty.
			names = new String[] { "ppp" };
			titles = new String[] { "ppp" };
		}
		    // This array has one slot per page, indexed the same as names, and saveimg reads from
		    // it by page index.
		    bitmaps = new Bitmap[names.length];
			 LayoutInflater inflater = LayoutInflater.from(this);
			 for (int i = 0; i < names.length; i++) {
				final View view = inflater.inflate(R.layout.ac_imagecarton_item, null);
				SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view.findViewById(R.id .sc_imagecarton_scale_imageview_large);
				imageView.setIvDismiss(new ImageCartonCloseListener(this));
			    Button saveImage = (Button) view.findViewById(R.id.btn_imagecarton_save);;
			    // The placeholder stays visible until the loader's listener for page i replaces
			    // it.
			    imageView.setImage(ImageSource.bitmap(placeholderBitmap));
			    CrashApplication.imageLoader.loadImage(names[i], new ImageLoadListener(this, imageView, i));
			    // The original-image button starts hidden in the item layout and is shown only
			    // when the caller passed no "from" extra.
			    if(StringUtils.isBlank(from)){
			    	Button goOriginal = (Button) view.findViewById(R.id.btn_imagecarton_original);
			    	goOriginal.setVisibility(View.VISIBLE);
			    	goOriginal.setOnClickListener(new OriginalDownloadClickListener(this, goOriginal, imageView));
			    }
			    // The listener keeps index i so that the save button on a page saves that page's
			    // bitmap.
			    saveImage.setOnClickListener(new SaveImageClickListener(this, i));
				views.add(view);
			 
			 }
		 
		   // The adapter is built from the filled views list, so it is set after the loop, and the
		   // starting page is chosen only once the adapter exists.
		   pager.setAdapter(new ImageCartonPagerAdapter(this));
		   pager.setCurrentItem(currentPosition);
	       pager.setOnPageChangeListener(new ImageCartonPageChangeListener(this));
	    }
	   
	  @Override
		protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.ac_imagecarton);
		// views, placeholderBitmap and pager must be ready before initView, which appends to views
		// and draws the placeholder on every page.
		views =new ArrayList<View>();
		placeholderBitmap = LocalImageUtils.loadLocalImg(this, R.drawable.placeholder_tupian);
		pager =(MyViewPage) findViewById(R.id.pv_imagecarton);
		intent = getIntent();
		// With no "position" extra the pager opens on the first page.
		currentPosition = intent.getIntExtra("position", 0);
		url = intent.getStringExtra("url");
		from = intent.getStringExtra("from");
		suffix = intent.getStringExtra("suffix");// 拼接路径的后缀;
		// initView runs last because it reads url, suffix and from from the extras above.
		initView();
	 }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(placeholderBitmap != null && !placeholderBitmap.isRecycled()){
			placeholderBitmap =null;
		}
	}
	/**
	 * 保存图片到画廊，并且刷新
	 */
	public void saveimg(int p){
		// The loading dialog is shown only if it is not already up.
		if (!LoadingDialog.isShowing()) {
			LoadingDialog.show(this, "保存中...", false, false);
		}
		 try{
			 // insertImage returns the content URI string of the new gallery entry, or null when
			 // the insert fails, which leads to the failure toast.
			 String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps[p], "huap",null);
			 if (url == null) {
				 ToastUtils.showBasicToast( "保存失败", null, this);
				 return;
			 }
			 ToastUtils.showBasicToast( "保存成功", null, this);
			// 通知图库更新
			 MediaScannerConnection.scanFile(this, new String[] { url }, null, null);
		} catch (Exception e) {
			ToastUtils.showBasicToast( "保存失败", null, this);
		}finally{
			// The finally block closes the dialog on every path, including the early return after
			// a null URI and a thrown exception.
			if(LoadingDialog.isShowing()){
					LoadingDialog.dismiss();
			}
		}
		 
	}
}
