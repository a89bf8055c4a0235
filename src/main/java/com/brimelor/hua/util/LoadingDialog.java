/*
 * Shows one transparent dialog with a spinning image and an optional label. The dialog is kept in
 * a static field so that dismiss and isShowing act on the most recent one. Each show builds a new
 * dialog and replaces the field without closing the earlier dialog, so each show should be paired
 * with a dismiss before the next one.
 */
package com.brimelor.hua.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.R;

public class LoadingDialog {
	
	/**
	 * The latest dialog; null until the first show.
	 */
	private static Dialog dialog=null;
	
	private static void showDialog(Context mContext,String text,boolean isCanceled,boolean isVertical){
		
		LinearLayout.LayoutParams layoutParams_tv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParams_pd = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 
		LinearLayout layout = new LinearLayout(mContext);
		
		layout.setBackgroundColor(Color.TRANSPARENT);// 设置背景色
		
		// A true isVertical lays the image and text side by side in a horizontal row with 35 px
		// outer margins; false stacks them vertically.
		if(isVertical){
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layoutParams_tv.setMargins(10, 0, 35, 0);
			layoutParams_pd.setMargins(35, 0, 0, 0);
		}else{
			layout.setOrientation(LinearLayout.VERTICAL);
			layoutParams_tv.setMargins(10, 0, 10, 0);
			layoutParams_pd.setMargins(35, 0, 35, 0);
		}
		
		layout.setGravity(Gravity.CENTER);

		ImageView pd = new ImageView(mContext);
		pd.setImageResource(R.drawable.comment_loading);

		TextView tv = new TextView(mContext);

		// The label view is always added, even when it stays empty because the text is null or
		// empty.
		tv.setText("");

		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_loading);

		pd.startAnimation(hyperspaceJumpAnimation);
		
		if(text!=null&&!"".equals(text)){
			tv.setText(text);
		}
		
		// Uses the loading style; the cancelable flag decides whether the back key can close the
		// dialog.
		dialog = new Dialog(mContext, R.style.loading);
		dialog.setCancelable(isCanceled);
		
		
		layout.addView(pd,layoutParams_pd);
		layout.addView(tv, layoutParams_tv);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		dialog.setContentView(layout,layoutParams);
		
		dialog.show();
	}
	
	public static void dismiss(){
		if(dialog!=null){
			dialog.dismiss();
		}
	}
	
	public static boolean isShowing(){
		
		// False before any dialog has been created.
		return dialog!=null?dialog.isShowing():false;
	}
	
	public static void show(Context mContext,String text,boolean canceled,boolean isVertical){
		showDialog(mContext, text, canceled,isVertical);
	}
	
	public static void show(Context mContext,boolean canceled,boolean isVertical){
		
		// Shows the spinner with an empty label.
		showDialog(mContext, "", canceled,isVertical); 
	}
}
