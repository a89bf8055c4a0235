/*
 * Dialog click handler that starts the floor upload on DraftBackUpActivity and then records the
 * choice index fixed at construction.
 */
package com.brimelor.hua.huaactivity;

import android.content.DialogInterface;

class DraftChoiceListener implements DialogInterface.OnClickListener {
	final DraftBackUpActivity activity;
	private final int index;

	DraftChoiceListener(DraftBackUpActivity activity, int index)
	{
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.uploadFloors();
		// Set after uploadFloors returns, so that call still sees the previous selectedIndex.
		activity.selectedIndex = this.index;
	}
}
