package com.brimelor.hua.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A popup with one row per item, added below the given content view. Tapping a row hands its
 * text to the ChoiceListener, which decides whether to dismiss. A touch outside dismisses.
 */
public class PopupMenu extends PopupWindow {

	private ChoiceListener choiceListener;

	public PopupMenu(int width, int height, List<String> items, View contentView) {
		super(contentView, width, height, true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		Context context = contentView.getContext();
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.parseColor("#dddddd"));
		int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
		for (final String item : items) {
			TextView row = new TextView(context);
			row.setText(item);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			row.setTextColor(Color.BLACK);
			row.setGravity(Gravity.CENTER);
			row.setPadding(pad, pad, pad, pad);
			row.setBackgroundColor(Color.WHITE);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (choiceListener != null) {
						choiceListener.selected(item);
					}
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.topMargin = 1;
			list.addView(row, lp);
		}
		if (contentView instanceof ViewGroup) {
			((ViewGroup) contentView).addView(list);
		}
	}

	public void setOnSelected(ChoiceListener listener) {
		this.choiceListener = listener;
	}
}
