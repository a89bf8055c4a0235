/*
 * Caches the cover, stroke count and button views of one draft row for reuse by
 * DraftAdapter.getView.
 */
package com.brimelor.hua.huaadapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class DraftViewHolder {
	ImageView cover;
	TextView countText;
	Button saveButton;
	Button deleteButton;
	Button uploadButton;
	final DraftAdapter owner;
	DraftViewHolder(DraftAdapter draftadapter2)
	{
		owner = draftadapter2;
	}
}
