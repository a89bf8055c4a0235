/*
 * Lets the user pick a color in a ColorView. The view is seeded from the ACTION_COLOR_NUM extra
 * and shows the shared AppState.colorPalette as its history. Confirming, through either the
 * confirm button or the confirm layout, updates that palette and returns the color and alpha with
 * result 1. Cancelling or pressing back returns color 0 with result -1.
 */
package com.brimelor.hua.huaactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.view.ColorView;

public class ColorPanelActivity extends BasePageActivity implements View.OnClickListener {

	private LinearLayout confirmLayout;
	private ColorView colorView;
	private Button cancelButton, confirmButton;
	private final Integer resultCancel = -1;
	private final Integer resultOk = 1;
	private boolean hexValueEnabled = false;

	/**
	 * setup only forwards to bindViews. Both must run after setContentView, because they look up
	 * views by id.
	 */
	private void setup(int color, int size) {
		bindViews(color, size);
	}

	private void bindViews(int color, int size) {
		colorView = (ColorView) findViewById(R.id.color_view);
		colorView.setColor(color);
		colorView.setHistory_colors(AppState.colorPalette);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmLayout = (LinearLayout) findViewById(R.id.confirm_layout);
		confirmLayout.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_panel);

		Intent intent = getIntent();
		setup(intent.getIntExtra("ACTION_COLOR_NUM", 0), intent.getIntExtra("ACTION_SIZE_NUM", 0));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public boolean getHexValueEnabled() {
		return hexValueEnabled;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			Intent intent = new Intent();
			intent.putExtra("color_value", 0);
			setResult(resultCancel, intent);
			finish();
			overridePendingTransition(R.anim.no_anim, R.anim.fade_down);
			break;
		case R.id.btn_confirm:
			// Unless isIs_need_rember returns true, the palette entry at getNow_index is removed
			// first. The chosen color is then inserted at index 0, so it ends up first in the
			// shared history.
			if (!colorView.isIs_need_rember()) {
				AppState.colorPalette.remove(colorView.getNow_index());
			}
			AppState.colorPalette.add(0, colorView.getColor());
			Intent myIntent = new Intent();
			myIntent.putExtra("color_value", colorView.getColor());
			myIntent.putExtra("ALAFER", colorView.getmAlpha());
			setResult(resultOk, myIntent);
			finish();
			overridePendingTransition(R.anim.no_anim, R.anim.fade_down);
			break;

		case R.id.confirm_layout:
			// Does the same as the confirm button: updates the palette and returns the color and
			// alpha with result 1.
			if (!colorView.isIs_need_rember()) {
				AppState.colorPalette.remove(colorView.getNow_index());
			}
			AppState.colorPalette.add(0, colorView.getColor());
			Intent myIntent1 = new Intent();
			myIntent1.putExtra("color_value", colorView.getColor());
			myIntent1.putExtra("ALAFER", colorView.getmAlpha());
			setResult(resultOk, myIntent1);
			finish();
			overridePendingTransition(R.anim.no_anim, R.anim.fade_down);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event, with repeat count 0, cancels, and its result is the same as
		// the cancel button's. The method returns false in every case.
		if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("color_value", 0);
			setResult(resultCancel, intent);
			finish();
			overridePendingTransition(R.anim.no_anim, R.anim.fade_down);
		}
		return false;
	}

	@Override
	public String getName() {
		return "ColorPanelActivity";
	}
}
