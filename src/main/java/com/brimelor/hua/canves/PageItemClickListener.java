/*
 * Switches the drawable page when a page row is tapped. The adapter highlights the row, drawing is
 * disabled on the old page, and the new page gets the activity's color, sizes, alpha and mode
 * before drawing is enabled on it. The undo and redo buttons are then refreshed for it. The row
 * position must equal the page's container child index.
 */
package com.brimelor.hua.canves;

import android.view.View;
import android.widget.AdapterView;

class PageItemClickListener implements AdapterView.OnItemClickListener {
	final BlankDrawnActivity activity;

	PageItemClickListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.floorAdapter.setSelectItem(position);
		activity.floorAdapter.notifyDataSetChanged();
		activity.canvasView.setCanDraw(false);
		activity.canvasView = (DrawView) activity.canvasContainer.getChildAt(position);
		activity.canvasView.setAll(activity.brushColor, activity.eraserSize, activity.brushSize, activity.brushAlpha, activity.isBrushMode);
		activity.canvasView.setCanDraw(true);
		activity.updateUndoRedo(activity.canvasView);
	}
}
