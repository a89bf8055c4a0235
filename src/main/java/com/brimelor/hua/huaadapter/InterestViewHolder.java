/*
 * Holds the views of one interest row so that a recycled row can be rebound without findViewById.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class InterestViewHolder {
	/**
	 * Set at creation; the view fields are filled by InterestAdapter.getView.
	 */
	final InterestAdapter adapter;
	InterestViewHolder(InterestAdapter adapter){
		this.adapter=adapter;
	}
	ImageView portrait;
	TextView nickname;
	RelativeLayout avatarArea;
	RelativeLayout followArea;
	ImageView followIcon;
	TextView sentence;
	
}
