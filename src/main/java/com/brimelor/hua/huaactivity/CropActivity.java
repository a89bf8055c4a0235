/*
 * Lets the user crop an image in a ClipImageLayout. Confirm saves the clipped bitmap to a local
 * file, returns its path with result code 8, and finishes. Cancel and back finish without setting
 * a result. Each exit also writes the shared AppState fields: isFirstLaunch becomes true only on
 * confirm and false on cancel or back. scrollOffsetX is reset to 4 on confirm, cancel and destroy.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.view.ClipImageLayout;

import org.apache.commons.lang3.StringUtils;

public class CropActivity extends BasePageActivity implements View.OnClickListener{

	private ClipImageLayout clipImageLayout;
	private Button confirmButton;
	private Button cancelButton;
	private String from;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut);
		
		Intent intent=getIntent();
		from=intent.getStringExtra("from");
		confirmButton = (Button)findViewById(R.id.btn_confirm);
		cancelButton = (Button)findViewById(R.id.btn_cancle);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		clipImageLayout=(ClipImageLayout) findViewById(R.id.clipImageLayout);
		
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_confirm:
			// The clip is taken first and then written to disk; path is where saveToLocal stored
			// it.
			String path=clipImageLayout.saveToLocal(clipImageLayout.clip());
			
			Intent intent;
			// "main" targets MainActivity. Any other value, blank or missing, targets
			// UserInfoChangActivity. The isNotBlank check also keeps from.equals from running on
			// null.
			if(StringUtils.isNotBlank(from)){
				if(from.equals("main"))
					intent= new Intent(CropActivity.this, MainActivity.class);
				else{
					intent= new Intent(CropActivity.this, UserInfoChangActivity.class);
				}
			}else{
				intent= new Intent(CropActivity.this, UserInfoChangActivity.class);
			}
			intent.putExtra("path", path);
			// The result is set before finish so the calling activity receives the path in
			// onActivityResult.
			setResult(8,intent);
			AppState.isFirstLaunch = true;
			AppState.scrollOffsetX = 4;
			finish();
			break;
		case R.id.btn_cancle:
			finish();
			AppState.isFirstLaunch = false;
			AppState.scrollOffsetX = 4;
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppState.scrollOffsetX = 4;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so super does not handle it too. scrollOffsetX is
		// still reset, by onDestroy.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			AppState.isFirstLaunch = false;
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public String getName() {
		return "CropActivity";
	}

}
