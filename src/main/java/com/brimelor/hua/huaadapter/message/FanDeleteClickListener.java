/*
 * Forwards a tap on a row's delete button to FansAdapter.deleteFan with the fan id and row
 * position bound when the row was drawn.
 */
package com.brimelor.hua.huaadapter.message;

import android.view.View;

class FanDeleteClickListener implements View.OnClickListener {
	final FansAdapter adapter;
	private final int position;
	private final long id;

	FanDeleteClickListener(FansAdapter fansAdapter, long id, int position) {
		this.adapter = fansAdapter;
		this.id = id;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteFan(id, position);
	}
}
