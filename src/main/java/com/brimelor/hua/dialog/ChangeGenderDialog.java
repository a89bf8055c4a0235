/*
 * Dialog with boy and girl choices and a close button, all routed through one click handler. The
 * choice methods do nothing in this class and are public, so a subclass can override them to act
 * on the pick.
 */
package com.brimelor.hua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brimelor.hua.R;

public class ChangeGenderDialog extends Dialog implements View.OnClickListener {

	private Button closeButton;
	private LinearLayout boyLayout;
	private LinearLayout girlLayout;

	private LayoutInflater inflater;

	public ChangeGenderDialog(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	public ChangeGenderDialog(Context context, int theme) {
		super(context, theme);
		inflater = LayoutInflater.from(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(inflater.inflate(R.layout.layout_choose_gender, null));
		// A touch outside the dialog also closes it.
		setCanceledOnTouchOutside(true);
		boyLayout = (LinearLayout) findViewById(R.id.boy);
		girlLayout = (LinearLayout) findViewById(R.id.girl);
		closeButton = (Button) findViewById(R.id.close);
		// The layout must contain the boy, girl and close ids, or these calls fail on null views.
		closeButton.setOnClickListener(this);
		boyLayout.setOnClickListener(this);
		girlLayout.setOnClickListener(this);
	}

	public void doBoy() {

	}

	public void doGirl() {

	}

	@Override
	public void onClick(View v) {
		// Views are told apart by id, and a click on any other view is ignored.
		switch (v.getId()) {
		case R.id.boy:
			doBoy();
			break;
		case R.id.girl:
			doGirl();
			break;
		case R.id.close:
			dismiss();
			break;
		}
	}

}
