/*
 * Confirm listener for deleting a draft. It dismisses the dialog, deletes the draft's stored data
 * and file, drops the draft from the list, switches between the list and the empty view, and
 * refreshes the adapter.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;
import android.view.View;

import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.database.DrawDataManager;
import com.brimelor.hua.util.CollectionUtils;

class DraftDeleteClickListener implements DialogInterface.OnClickListener {

	final DraftActivity activity;
	private final DrawBean bean;
	private final int position;

	DraftDeleteClickListener(DraftActivity activity, DrawBean bean, int position) {
		super();
		this.activity = activity;
		this.bean = bean;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		DrawDataManager.delDataAndFile(activity.draftDao, bean);
		// position is fixed when the dialog is built, so if the list changes before the click, a
		// different entry is removed.
		activity.drafts.remove(position);

		if (CollectionUtils.isNotEmpty(activity.drafts)) {
			activity.draftList.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
		} else {
			activity.draftList.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}

		activity.draftAdapter.notifyDataSetChanged();
	}

}
