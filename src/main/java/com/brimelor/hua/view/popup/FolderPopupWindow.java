/*
 * Builds a white ListView of folder names and adds it to the given content view, but only if that
 * view is a ViewGroup. The popup takes focus and closes on an outside touch. Names are added in
 * the same order as the folders, so a row's position picks out its folder directly.
 */
package com.brimelor.hua.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brimelor.hua.bean.ImageFloder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops down a list of the image folders found on the device, added to the given content view.
 * Tapping a folder hands it to the ImageDirSelectedListener.
 */
public class FolderPopupWindow extends PopupWindow {

	private ImageDirSelectedListener dirSelectedListener;

	public FolderPopupWindow(int width, int height, final List<ImageFloder> folders, View contentView) {
		super(contentView, width, height, true);
		// A background drawable is set so that outside touches can dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		Context context = contentView.getContext();
		List<String> names = new ArrayList<String>();
		for (ImageFloder folder : folders) {
			// Folder names are kept with their leading "/".
			String name = folder.getName();
			// A null name stays null, and "/DCIM" is shown as "DCIM".
			names.add(name != null && name.startsWith("/") ? name.substring(1) : name);
		}
		ListView listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The listener is read at tap time, so it may be set after construction.
				if (dirSelectedListener != null) {
					dirSelectedListener.selected(folders.get(position));
				}
			}
		});
		if (contentView instanceof ViewGroup) {
			((ViewGroup) contentView).addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void setOnImageDirSelected(ImageDirSelectedListener listener) {
		this.dirSelectedListener = listener;
	}
}
