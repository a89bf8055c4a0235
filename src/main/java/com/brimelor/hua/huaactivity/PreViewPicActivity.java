/*
 * Shows images in a swipeable pager, starting at the "position" extra. The "path" extra is one
 * string split on whitespace into the adapter's image list. The close button and page changes are
 * handled by listeners given this activity.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.view.MyViewPage;

import org.apache.commons.lang3.StringUtils;

public class PreViewPicActivity extends BasePageActivity {
	 
	
	private Intent intent;
	MyViewPage imagePager;
	private Button closeButton;
	PreviewPagerAdapter pageAdapter;
	int currentPosition;
	private String imagePaths;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_pic);

		imagePager = (MyViewPage) findViewById(R.id.imagePager);
		closeButton = (Button) findViewById(R.id.close_btn);
		
		intent = getIntent();
		currentPosition = intent.getIntExtra("position", 0);
		imagePaths = intent.getStringExtra("path");
		
		initView();
	}
	
	
	public void initView(){
		
		if(pageAdapter == null){
			// StringUtils.split without a separator splits on whitespace, so "a.png b.png" gives
			// two pages. The adapter is built only once, so calling initView again reuses it.
			pageAdapter = new PreviewPagerAdapter(PreViewPicActivity.this, StringUtils.split(imagePaths));
		}
		
		imagePager.setAdapter(pageAdapter);
		// Applied after the adapter is set; with no extra the pager starts at page 0.
		imagePager.setCurrentItem(currentPosition);
		
		closeButton.setOnClickListener(new PreviewResultClickListener(PreViewPicActivity.this));
		imagePager.setOnPageChangeListener(new PageChangeListener(PreViewPicActivity.this));
		
	}
	

	@Override
	public String getName() {
		return "PreViewPicActivity";
	}

}
