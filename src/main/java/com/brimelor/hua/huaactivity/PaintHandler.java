/*
 * Updates the painting grid screen from PaintLoadCallback's message codes. It ends any running
 * pull-to-refresh first. Message 3 shows the grid, creating the adapter on first use. Message 4
 * reports a network failure and message 8 reports that no more rows came back. For 4 and 8 an
 * empty picList swaps the grid for a full-screen picture, while a non-empty list keeps the grid
 * and shows a toast instead.
 */
package com.brimelor.hua.huaactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.util.CollectionUtils;

class PaintHandler extends Handler {

	final MyPaintActivity activity;
	
	PaintHandler(MyPaintActivity act,Looper looper2) {
		// The handler is bound to the looper the caller passes in, which decides the thread these
		// view changes run on.
		super(looper2);
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.gridView.isRefreshing()) {
			activity.gridView.onRefreshComplete();
		}

		switch (msg.what) {
		case 3:
			activity.gridView.setVisibility(View.VISIBLE);
			// The adapter is built only once over the same picList. Later loads append to that
			// list and only need a data-change notice.
			if (null == activity.adapter) {
				activity.adapter = new PaintAdapter(activity,activity,
						activity.picList,
						R.layout.paintselect_example_grid_row);
				activity.gridView.setAdapter(activity.adapter);
			}

			activity.adapter.notifyDataSetChanged();
			break;

		case 4:
			// With nothing loaded the screen shows the no-network picture instead of an empty
			// grid.
			if (CollectionUtils.isEmpty(activity.picList)) {
				activity.titleBar.setVisibility(View.VISIBLE);
				activity.contentImage.setImageResource(R.drawable.text_nowifi);
				activity.gridView.setVisibility(View.GONE);
			} else {
				activity.titleBar.setVisibility(View.GONE);
				activity.gridView.setVisibility(View.VISIBLE);
				ToastUtils.nowifiToast(activity.toast,activity.getApplication());
			}

			break;

		case 8:
			// With nothing loaded the screen shows the paint_added picture. When rows are already
			// shown, only the "no more" toast appears.
			if (CollectionUtils.isEmpty(activity.picList)) {
				activity.titleBar.setVisibility(View.VISIBLE);
				activity.contentImage.setImageResource(R.drawable.paint_added);
				activity.gridView.setVisibility(View.GONE);
			} else {
				activity.titleBar.setVisibility(View.GONE);
				activity.gridView.setVisibility(View.VISIBLE);
				ToastUtils.showBasicToast("哇咔咔，木有更多了", activity.toast, activity);
			}

			break;

		default:
			break;

		}

	}
	
}
