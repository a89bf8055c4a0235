/*
 * Toast helpers that take the caller's Toast or none. Java passes the reference by value, so a
 * toast created inside showBasicToast, showToast or nowifiToast never reaches the caller. Passing
 * null therefore builds a new toast on every call, and only a non-null toast is reused.
 */
package com.brimelor.hua.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;

/**
 * toast提示弹出处理
 */
public class ToastUtils {
	
	public static void showBasicToast(String text, Toast toast, Context context){
		
		if(toast==null){
		   toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}else{
			toast.setText(text);
		}
		toast.show();
	}
	/**
	 * The toast parameter is ignored: every call builds and shows a new centered toast.
	 */
	public static void ShoToast(String text, Toast toast, Context context){
		Toast newToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		newToast.setGravity(Gravity.CENTER, 0, 0);
		newToast.show();
	}
	
	
	/**
	 * 显示正常的提示，居中显示布局
	 * @param text
	 * @param toast
	 * @param context
	 */
	public static void showToast(String text, Toast toast, Context context){
		if(toast==null){
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}else{
			toast.setText(text);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 网络提示
	 * @param toast
	 * @param context
	 */
	public static void nowifiToast(Toast toast, Context context){
		String text = "网络貌似傲娇了的样子，有点异常";
		if(toast==null){
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}else{
			toast.setText(text);
		}
		toast.show();
	}

	/**
	 * Inflates item_toast, puts the text into toast_text, and shows it centered as a custom view.
	 * The Toast is built on the application context rather than the given one.
	 */
	public static void Toastn(Context context,String text){
		View layout = LayoutInflater.from(context)
				.inflate(R.layout.item_toast, null);
		TextView textView=(TextView)layout.findViewById(R.id.toast_text);
		textView.setText(text);

		Toast mToast = new Toast(context.getApplicationContext());
		mToast.setGravity(Gravity.CENTER,0,0);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(layout);
		mToast.show();
	}

}
