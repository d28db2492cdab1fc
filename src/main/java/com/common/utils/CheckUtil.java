/*
 * Validates strings against fixed digit patterns; every check returns false for null or empty
 * input and needs the whole string to match.
 */
package com.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class CheckUtil {
	public static boolean isMobileNumber(String mobile) {
		// Eleven digits in total: a leading 1, then one of 3, 5, 7, 8 or 9, then nine more digits.
		String telRegex = "^[1][35789]\\d{9}";
		return TextUtils.isEmpty(mobile) ? false : mobile.matches(telRegex);
	}

	// 验证码正则表达式六位验证码
	public static boolean isValidCodeSix(String validateCode) {
		String telRegex = "[0-9]{6}";
		return TextUtils.isEmpty(validateCode) ? false : validateCode
				.matches(telRegex);
	}

	// 验证码正则表达式四位验证码
	public static boolean isValidCodeFour(String validateCode) {
		String telRegex = "[0-9]{4}";
		return TextUtils.isEmpty(validateCode) ? false : validateCode
				.matches(telRegex);
	}

	public static boolean isImei(String imei) {
		// Exactly fifteen digits; shorter or longer strings fail.
		String Regex = "[0-9]{15}";
		return TextUtils.isEmpty(imei) ? false : imei.matches(Regex);
	}

	public static boolean isInviteCode(String inviteCode) {
		String Regex = "[0-9]{8}";
		return TextUtils.isEmpty(inviteCode) ? false : inviteCode
				.matches(Regex);
	}

	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str == null ? "" : str);
		// The pattern alone accepts the empty string, so the isEmpty check is what makes "" return
		// false.
		if (TextUtils.isEmpty(str) || !isNum.matches()) {
			return false;
		}
		return true;
	}

}
