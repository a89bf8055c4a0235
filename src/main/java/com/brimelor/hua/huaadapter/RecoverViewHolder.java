/*
 * Caches the views of one recover cell so DraftRecoverAdapter.getView can rebind a reused cell
 * without new findViewById calls.
 */
package com.brimelor.hua.huaadapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class RecoverViewHolder
{
	ImageView badge;
	ImageView thumbnail;
	TextView dateText;
	TextView statusText;
	Button recoverButton;
	View container;
	final DraftRecoverAdapter owner;
	RecoverViewHolder(DraftRecoverAdapter draftrecoveradapter2)
	{
		owner = draftrecoveradapter2;
	}
}
