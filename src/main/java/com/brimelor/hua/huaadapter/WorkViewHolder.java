/*
 * Caches every view of one WorkListAdapter row. The views are found once at inflation and stored
 * as the row's tag, then reconfigured by getView for each work bound to that row.
 */
package com.brimelor.hua.huaadapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.view.MyGridView;
import com.brimelor.hua.view.RoundTextViewIn;
import com.brimelor.hua.view.tag.TagFlowLayout;

class WorkViewHolder {
	RelativeLayout root;
	LinearLayout strokesLayout;
	ImageView portrait;
	TextView nickname;
	TextView timeText;
	TextView strokesText;
	ImageView mainImage;
	LinearLayout tracingLayout;
	LinearLayout picLayout;
	GridView picGrid;
	LinearLayout likeLayout;
	ImageView likeIcon;
	TextView likeCount;
	ImageView commentButton;
	ImageView detailButton;
	MyGridView likeGrid;
	TextView wordText;
	TextView talkText;
	LinearLayout talkLayout;
	RoundTextViewIn identBadge;
	/**
	 * Also serves as the parent when LabelTagAdapter2 inflates each label view.
	 */
	TagFlowLayout labelLayout;
	
	final WorkListAdapter adapter;
	
	WorkViewHolder (WorkListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
