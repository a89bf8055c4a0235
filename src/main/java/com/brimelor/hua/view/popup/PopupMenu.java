package com.brimelor.hua.view.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brimelor.hua.dialog.SheetLayout;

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
		SheetLayout list = new SheetLayout(contentView.getContext());
		for (final String item : items) {
			list.addRow(item, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					choiceListener.selected(item);
				}
			});
		}
		((ViewGroup) contentView).addView(list);
	}

	public void setOnSelected(ChoiceListener listener) {
		this.choiceListener = listener;
	}
}
