/*
 * Formats and parses dates with SimpleDateFormat, creating a new formatter on each call. Most
 * formatters take a numeric string that Long.valueOf parses and format treats as milliseconds
 * since the epoch, in the default time zone; a non-numeric string throws NumberFormatException.
 * Other helpers turn a past time into a relative label, turn seconds into an hour/minute/second
 * string, and step a year-month string forward or back by one month.
 */
package com.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
	/**
	 * style is any SimpleDateFormat pattern, applied to the current time.
	 */
	public static String getStringDate(String style) {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(style);
		String dateString = formatter.format(currentTime);
		return dateString;
	}

	/**
	 * 日期格式化
	 * 
	 * @param time
	 *            Unix时间戳
	 * @param style
	 *            日期格式化样式。全样式 = yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String getDate(String style, String time) {
		SimpleDateFormat formatter = new SimpleDateFormat(style);
		return formatter.format(new Long(Long.valueOf(time)));
	}

	/**
	 * 时间格式化
	 * 
	 * @param time
	 *            Unix时间戳
	 * @return 格式化后的时间， yyyy-MM-dd
	 */
	public static String getSimpleDate(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	public static String getYMD(String time) {
		String result = "";
		// Null or empty input yields an empty string instead of a parse exception.
		if (TextUtils.isEmpty(time)) {
			result = "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			result = formatter.format(new Long(Long.valueOf(time)));
		}
		return result;
	}

	public static String getYMD(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(time);
	}

	public static String getNYR(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	public static String getYMD(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}
	public static String getEYMD(Date date) {
		// Locale.ENGLISH keeps the month abbreviation in English whatever the device locale.
		SimpleDateFormat formatter = new SimpleDateFormat("MMM/dd/yyyy",Locale.ENGLISH);
		return formatter.format(date);
	}

	public static String getYM(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	public static String getNY(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	public static String getY(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	public static String getYNow() {
		// Concatenating with "" turns the current millisecond count into the numeric string getY
		// expects.
		return getY("" + System.currentTimeMillis());
	}

	public static String getN(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	/**
	 * 时间格式化
	 * 
	 * @param time
	 *            Unix时间戳
	 * @return 格式化后的时间，格式HH:mm:ss
	 */
	public static String getHMS(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	/**
	 * 时间格式化
	 * 
	 * @param time
	 *            Unix时间戳
	 * @return 格式化后的时间，格式 HH:mm
	 */
	public static String getHM(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(new Long(Long.valueOf(time)));
	}

	public static String getSimpleTime(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(new Long(Long.valueOf(time)));
	}
	public static String getTimestampFromDate(String time){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			// Parse failure returns null here, while getTimeMillisFromDate below returns 0 for the
			// same case.
			return null;
		}
		return date.getTime()+"";
	}
	public static long getTimeMillisFromDate(String time){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
		return date.getTime();
	}
	
	

	public static String matchTime(String timeFromService) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNow = df.format(new Date());// new Date()为获取当前系统时间
		Log.i("time", dateNow);
		try {
			// Formatting and re-parsing the current time drops its milliseconds, so both sides are
			// compared at whole-second precision.
			Date now = df.parse(dateNow);
			Date date = df.parse(timeFromService);
			long l = now.getTime() - date.getTime();
			// The difference is split into days, then the remaining hours, minutes and seconds;
			// for 90 minutes, l is 5,400,000, giving day 0, hour 1 and min 30, so the result is
			// "1小时以前".
			long day = l / (24 * 60 * 60 * 1000);
			long hour = (l / (60 * 60 * 1000) - day * 24);
			long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
			long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
			Log.i("time", "" + day + "天" + hour + "小时" + min + "分" + s + "秒");
			// One day or more returns the input unchanged; less than one minute, a time in the
			// future, or a parse failure falls through to null.
			if (day > 0) {
				return timeFromService;

			}
			if (hour > 0) {
				return hour + "小时以前";

			}
			if (min > 0) {
				return min + "分钟以前";

			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;

	}

	public static String formatDateYMD(int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based and gets 1 added, so (y, 0, 5) gives "y-01-05".
		String date = year + "-" + addZero(String.valueOf(monthOfYear + 1))
				+ "-" + addZero(String.valueOf(dayOfMonth));
		return date;
	}

	public static String addZero(String month_or_day) {
		// Only a one-character string is padded; longer or empty input is returned as is.
		if (month_or_day.length() == 1) {
			month_or_day = "0" + month_or_day;

		}
		return month_or_day;
	}

	public static String formatHMS(int time) {
		String hms = "";
		if (time == 0) {
			hms = "0秒";
		} else {
			String H = "";
			String M = "";
			String S = "";
			// For 3725 seconds, h = 1, m = 2 and s = 5, giving "1时2分5秒"; zero parts are left out,
			// so 3600 gives "1时", and a negative input gives an empty string.
			int h = time / 3600;
			int m = (time % 3600) / 60;
			int s = (time % 3600) % 60;
			if (h > 0) {
				H = h + "时";
			}
			if (m > 0) {
				M = m + "分";
			}
			if (s > 0) {
				S = s + "秒";
			}
			hms = H + M + S;
		}
		return hms;
	}
	/**
	 * 返回当前系统时间
	 * @return
	 */
	public static String getYMDW(){
	       Calendar c = Calendar.getInstance();
	       // The calendar is switched to GMT+8 before any field is read, so the date and weekday
	       // follow that zone and not the device's.
	       c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
	       String mYear = String.valueOf(c.get(Calendar.YEAR));
	       String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
	       String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
	       // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped below to a weekday
	       // character.
	       String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
	       if("1".equals(mWay)){
	           mWay ="天";
	       }else if("2".equals(mWay)){
	           mWay ="一";
	       }else if("3".equals(mWay)){
	           mWay ="二";
	       }else if("4".equals(mWay)){
	           mWay ="三";
	       }else if("5".equals(mWay)){
	           mWay ="四";
	       }else if("6".equals(mWay)){
	           mWay ="五";
	       }else if("7".equals(mWay)){
	           mWay ="六";
	       }
	       // Month and day are not zero-padded here.
	       return mYear + "/" + mMonth + "/" + mDay+" 周"+mWay;
	   }
	public static String addOneMonth(String date) {
		// Expects "year-month" with numeric parts; anything after the second part is dropped, and
		// the result holds only the year and the padded month.
		String[] split = date.split("-");
		int year = Integer.valueOf(split[0]);
		int month = Integer.valueOf(split[1]);
		int month_new = month + 1;
		// Month 12 rolls over to 01 of the next year.
		if (month_new == 13) {
			month_new = 1;
			year++;
		}
		String date_new = year + "-" + addZero(month_new + "");
		return date_new;
	}
	public static String minusOneMonth(String date) {
		String[] split = date.split("-");
		int year = Integer.valueOf(split[0]);
		int month = Integer.valueOf(split[1]);
		int month_new = month - 1;
		// Month 1 rolls back to 12 of the previous year.
		if (month_new == 0) {
			month_new = 12;
			year--;
		}
		String date_new = year + "-" + addZero(month_new + "");
		return date_new;
	}
	
}
