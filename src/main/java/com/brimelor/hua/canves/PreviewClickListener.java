package com.brimelor.hua.canves;

import android.view.View;

import com.brimelor.hua.R;

class PreviewClickListener implements View.OnClickListener {
	final BlankDrawnActivity activity;

	PreviewClickListener(BlankDrawnActivity activity) {
		this.activity = activity;
	}

	/**
	 * A tap on the preview closes it. show_preview builds the popup again on the next preview.
	 */
	@Override public void onClick(View v) {
		activity.previewPopup.dismiss();
		activity.previewPopup = null;
		activity.previewView.findViewById(R.id.combined_image).setVisibility(View.GONE);
	}
}
