/*
 * Caches the views of one backup cell so DraftBackUpAdapter.getView can rebind a reused cell
 * without repeating findViewById lookups.
 */
package com.brimelor.hua.huaadapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class BackUpViewHolder
{
	ImageView badge;
	ImageView thumbnail;
	TextView dateText;
	TextView statusText;
	Button backUpButton;
	View container;
	final DraftBackUpAdapter owner;
	BackUpViewHolder(DraftBackUpAdapter draftbackupadapter2)
	{
		owner = draftbackupadapter2;
	}
}
