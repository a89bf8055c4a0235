/*
 * Turns a past timestamp into a short relative label.
 */
package com.brimelor.hua.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
	/**
	 * Under a minute, or a time in the future, gives 刚刚. Under an hour gives whole minutes, under
	 * a day gives whole hours, and otherwise the month and day. Example: 5400000 ms ago gives
	 * 1小时前.
	 */
	public static String displayFormat(long time){
		long currentTime = System.currentTimeMillis();
		long sepTime = currentTime - time;//相隔时间
		String displayFormat = "刚刚";
		if(sepTime >= 1000 * 60 * 60 * 24){
			Date date = new Date();
			date.setTime(time);
			displayFormat = dateFormat.format(date);
		}else if(sepTime >= 1000 * 60 * 60){
			displayFormat = (int)sepTime / (1000 * 60 * 60) + "小时前";
		}else if(sepTime >= 1000 * 60){
			displayFormat = (int)sepTime / (1000 * 60) + "分钟前";
		}
		return displayFormat;
	}
}
