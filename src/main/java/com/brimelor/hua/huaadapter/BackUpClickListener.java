/*
 * Forwards a click on a backup cell's button to the adapter's DraftBackUpActivity, passing the
 * cell position captured when the cell was bound.
 */
package com.brimelor.hua.huaadapter;

import android.view.View;

class BackUpClickListener implements View.OnClickListener
{
	private final int position;
	final DraftBackUpAdapter adapter;

	BackUpClickListener(DraftBackUpAdapter draftbackupadapter, int i)
	{
		adapter = draftbackupadapter;
		position = i;
	}

	@Override
	public void onClick(View v)
	{
		adapter.activity.backUp(position);
	}
}
