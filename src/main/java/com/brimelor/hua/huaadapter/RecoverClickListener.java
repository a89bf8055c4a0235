/*
 * Passes a recover button click to the recover adapter's activity, with the row's cloud id and
 * position, both fixed when the row was bound.
 */
package com.brimelor.hua.huaadapter;

import android.view.View;

class RecoverClickListener implements View.OnClickListener
{
	private final int position;
	private final int draftPid;
	final DraftRecoverAdapter adapter;

	RecoverClickListener(DraftRecoverAdapter draftrecoveradapter, int ypid, int i)
	{
		adapter = draftrecoveradapter;
		draftPid = ypid;
		position = i;
	}

	@Override
	public void onClick(View v)
	{
		adapter.activity.recover(draftPid, position);
	}

}
