/*
 * Starts another paintings load each time the grid is pulled. PaintLoadCallback and PaintHandler
 * then report the result and stop the refresh indicator.
 */
package com.brimelor.hua.huaactivity;

import android.widget.GridView;

import com.brimelor.hua.pull.OnRefreshListener;
import com.brimelor.hua.pull.PullToRefreshBase;

class PaintRefreshListener implements OnRefreshListener<GridView> {

	final MyPaintActivity activity;

	PaintRefreshListener(MyPaintActivity act) {
		activity = act;
	}

	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		activity.loadPaintings();
	}

}
