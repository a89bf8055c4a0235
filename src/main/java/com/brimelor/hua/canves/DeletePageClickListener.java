/*
 * Confirms deletion of the selected page. It drops the page's visibility entry, frees its bitmap,
 * removes its view, then moves the selection to a neighbour. That neighbour becomes the drawable
 * page with the activity's current color, sizes, alpha and mode. pageVisible and the container's
 * children must stay index-aligned, because both are addressed by the same selected index.
 */
package com.brimelor.hua.canves;

import android.content.DialogInterface;

import com.brimelor.hua.R;

class DeletePageClickListener implements DialogInterface.OnClickListener {
	final BlankDrawnActivity activity;

	DeletePageClickListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		activity.pageVisible.remove(activity.floorAdapter.selectedItem);

		DrawView pageToDelete = (DrawView) activity.canvasContainer.getChildAt(activity.floorAdapter.selectedItem);

		if (pageToDelete.getBitmap() != null && !pageToDelete.getBitmap().isRecycled()) {
			pageToDelete.recycle();
		}

		activity.canvasContainer.removeViewAt(activity.floorAdapter.selectedItem);

		activity.canvasView.setCanDraw(false);

		// Deleting page 0 keeps index 0, which now names the page that followed it. Any other
		// index steps back one, so deleting page 3 selects page 2.
		if (activity.floorAdapter.selectedItem == 0) {
			activity.floorAdapter.setSelectItem(activity.floorAdapter.selectedItem);
		} else {
			activity.floorAdapter.setSelectItem(activity.floorAdapter.selectedItem - 1);
		}

		// canvasView must be reassigned because the view it pointed to was just removed.
		activity.canvasView = (DrawView) activity.canvasContainer.getChildAt(activity.floorAdapter.selectedItem);
		activity.canvasView.setCanDraw(true);

		activity.canvasView.setAll(activity.brushColor, activity.eraserSize, activity.brushSize, activity.brushAlpha, activity.isBrushMode);

		activity.floorAdapter.notifyDataSetChanged();

		if (activity.pageVisible.size() > 2) {
			activity.pageHint.setBackgroundResource(R.drawable.brush);
		} else {
			activity.addPageButton.setBackgroundResource(R.drawable.canvas_addlayer_normal);
		}

		// pageHint's background ends up white with more than one page left and black otherwise.
		if (activity.pageVisible.size() > 1) {
			activity.pageHint.setBackgroundResource(R.drawable.whitecolor);
		} else {
			activity.pageHint.setBackgroundResource(R.drawable.blackcolor);
		}

	}
}
