/*
 * Formats millisecond times and Dates as strings. Most methods use the platform's DateUtils and
 * follow the device's 12- or 24-hour setting, and a few use fixed patterns. getSystemHourFormat
 * supplies the hour flag that the DateUtils-based methods OR into their flags.
 */
package com.fennovo.xplan.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.fennovo.xplan.base.ApplicationDelegate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

	private DateFormatUtil(){

	}
	public static int getSystemHourFormat(Context context){
		
		if(android.text.format.DateFormat.is24HourFormat(context)){
			return DateUtils.FORMAT_24HOUR;
		}else{
			return DateUtils.FORMAT_12HOUR;
		}
	}
	
	public static String getLocalDateTimeString(Context context){
		// The locale's short time with seconds after its minutes, e.g. "14:05:07" or "2:05:07 PM".
		SimpleDateFormat formatter = new SimpleDateFormat(((SimpleDateFormat) DateFormat.getTimeFormat(context)).toPattern().replace("mm", "mm:ss"));
		// Joins the locale's medium date and the time with seconds, separated by a space; if the
		// locale's time pattern lacks "mm", no seconds appear.
		java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(context);
        Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date) + " " + formatter.format(date);
	}

	public static String formatOnlyTime(long time) {
		int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NUMERIC_DATE
				| getSystemHourFormat(ApplicationDelegate.getInstance().getApplication()) ;

		return DateUtils.formatDateTime(ApplicationDelegate.getInstance().getApplication(), time, flags);
	}
	
	public static String formatTime(long time){
		// Times within today show only the clock time; other days add the date and year through
		// formatDateTime.
		if(DateUtils.isToday(time)){
			int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NUMERIC_DATE
					| getSystemHourFormat(ApplicationDelegate.getInstance().getApplication()) ;
			return DateUtils.formatDateTime(ApplicationDelegate.getInstance().getApplication(), time, flags);
			
		} else {
			return formatDateTime(time);
		}
	}
	public static String formatDateTime(long time){
		// FORMAT_ABBREV_ALL shortens month and weekday names, and FORMAT_NUMERIC_DATE renders the
		// date as numbers.
		int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
				| DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_ABBREV_ALL | getSystemHourFormat(ApplicationDelegate.getInstance().getApplication());
		return DateUtils.formatDateTime(ApplicationDelegate.getInstance().getApplication(), time, flags);
	}

	public static String formatDate(long time){
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		// Month and day are not zero-padded here, unlike formatDate_YMD, where MM and dd always
		// give two digits.
		return c.get(Calendar.YEAR)+"年"+(c.get(Calendar.MONTH)+1)+"月"+c.get(Calendar.DATE)+"日";

	}
	/**
	 * 将输入的日期转换成 年/月/日 的形式
	 */
	public static String toDateString(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1; // +1 因为月份是从零开始的
		int day = cal.get(Calendar.DAY_OF_MONTH);

		// toDateString and toDateString2 differ only in the separator, and neither pads month or
		// day.
		StringBuilder res = new StringBuilder(year + "/" + month + "/" + day);
		return res.toString();
	}


	/**
	 * 将输入的日期转换成 年-月-日 的形式
	 */
	public static String toDateString2(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1; // +1 因为月份是从零开始的
		int day = cal.get(Calendar.DAY_OF_MONTH);

		StringBuilder res = new StringBuilder(year + "-" + month + "-" + day);
		return res.toString();
	}

	public static String formatDate_YMD(long time){
		// Uses the default locale and time zone, and also prints the result to standard output.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

		String date = sdf.format(new Date(time));
		System.out.println(date);
		return date;
	}
	public static String formatDate_HM(long time){
		// HH always gives 24-hour time, whatever the device setting that the DateUtils methods
		// above follow.
		SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
		String date=sdf.format(new Date(time));
		System.out.println(date);
		return date;
	}

}
