package com.brimelor.hua.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewUtils {

	/**
	 * 计算listview所有子项及分割线的总高度
	 * 
	 * @param listView
	 * @param adapter
	 * @return 返回该listview的总高度
	 */
	public static int addHeight(ListView listView, ListAdapter adapter) {

		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh view per item, so the cost grows
			// with item count.
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		// Three items of 100 px with a 2 px divider give 300 + 2*2 = 304. With no items the result
		// is minus one divider height.
		return listView.getDividerHeight() * (adapter.getCount() - 1) + totalHeight;
	}

	/**
	 * 当list总高度小于屏幕高度时，用textView填充剩余高度，否则隐藏textView
	 * 
	 * @param listView
	 * @param adapter
	 * @param scrollHeight
	 * @param textView
	 */
	public static void setNoLvwHeight(ListView listView, ListAdapter adapter, int scrollHeight, TextView textView) {

		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		totalHeight = listView.getDividerHeight() * (adapter.getCount() - 1) + totalHeight;
		ViewGroup.LayoutParams params = textView.getLayoutParams();
		// ScreenHolder.initScreenPixels must have run first, or this throws. The test uses screen
		// height and scrollHeight, and the filler size uses scrollHeight.
		if (totalHeight < ScreenHolder.screenSize.height && totalHeight < scrollHeight) {
			textView.setVisibility(View.VISIBLE);
			textView.setText("");
			params.height = scrollHeight - totalHeight;
			// Only the filler takes the rest: scrollHeight 1200 and a total of 304 give it 896.
			textView.setLayoutParams(params);
		} else {
			textView.setVisibility(View.GONE);
		}
	}
}
