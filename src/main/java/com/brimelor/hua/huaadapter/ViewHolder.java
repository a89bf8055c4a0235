/*
 * Caches the child views of one work row so getView can rebind a recycled row without calling
 * findViewById again. WorkAdapter fills only the list fields for type 0 and only the grid fields
 * for other types. The other group stays null on that holder.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.view.tag.TagFlowLayout;

class ViewHolder {

	final WorkAdapter adapter;

	ViewHolder(WorkAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView portrait;
	TextView nickname;
	TextView strokes;
	ImageView tracingIcon;

	ImageView image;

	LinearLayout likeLayout;
	LinearLayout commentLayout;

	ImageView likeIcon;
	TextView likesText;
	TextView commentsText;

	ImageView moreButton;
	ImageView shareButton;

	TextView wordText;

	TextView labelHint;
	TagFlowLayout labels;
	RelativeLayout labelContainer;

	ImageView gridImage;
	TextView gridWord;
	LinearLayout gridItem;

	LinearLayout gridCommentLayout;

	ImageView gridLikeIcon;
	TextView gridLikesText;
	TextView gridCommentsText;
}
