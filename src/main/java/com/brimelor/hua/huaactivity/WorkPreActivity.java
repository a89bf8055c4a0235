/*
 * Shows a full-screen preview of one image whose address arrives in the intent extra "url".
 * onCreate finds the zoomable image and the close button. initView then loads the image with the
 * shared placeholder options and wires the close button and the image's dismiss listener. initView
 * must run after both views are found, since it uses them.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.view.TouchImageView;

public class WorkPreActivity extends BasePageActivity {
	private String url;
	Intent intent;
	private TouchImageView imageView;
	private Button closeButton;

	public void initView() {

		ImageLoader.getInstance().displayImage(this.url, imageView,
				ImageOptions.placeholderOptions);
		closeButton.setOnClickListener(new ConfirmClickListener(this));
		imageView.setIvDismiss(new WorkPreColorListener(this));
	}

	@Override
	public String getName() {
		return "WorkPreActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_pre);
		intent = getIntent();
		this.url = intent.getStringExtra("url");
		imageView = (TouchImageView) this.findViewById(R.id.preWorkImage);
		closeButton= (Button) this.findViewById(R.id.preClose);
		intent = this.getIntent();
		initView();
	}
}
