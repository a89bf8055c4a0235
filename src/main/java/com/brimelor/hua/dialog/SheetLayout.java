package com.brimelor.hua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The content of the bottom sheets and of PopupMenu: a column of full-width text rows split by thin lines.
 */
public class SheetLayout extends LinearLayout {

	public SheetLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.parseColor("#dddddd"));
	}

	public TextView addRow(String text, View.OnClickListener listener) {
		TextView row = new TextView(getContext());
		int pad = (int) (14 * getResources().getDisplayMetrics().density);
		row.setText(text);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		row.setTextColor(Color.BLACK);
		row.setGravity(Gravity.CENTER);
		row.setPadding(pad, pad, pad, pad);
		row.setBackgroundColor(Color.WHITE);
		row.setOnClickListener(listener);
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.topMargin = getChildCount() == 0 ? 0 : 1;
		addView(row, lp);
		return row;
	}

	/** Ends the sheet with "取消" and makes it the dialog's content. */
	void showIn(final Dialog dialog) {
		addRow("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(this);
		dialog.setCanceledOnTouchOutside(true);
	}
}
