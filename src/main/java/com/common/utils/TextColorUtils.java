package com.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextColorUtils {
	/**
	 * 
	 * @param alltext
	 *            所有文本
	 * @param keywords
	 *            关键字
	 * @return 带高亮的sps
	 */
	public static SpannableString HighBrightness(String alltext,
			String keywords) {
		SpannableString sps = new SpannableString(alltext);

		// keywords is matched literally, so characters like '.' or '(' are plain text;
		// every match is colored red.
		Pattern p = Pattern.compile(Pattern.quote(keywords));
		Matcher m = p.matcher(sps);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			sps.setSpan(new ForegroundColorSpan(Color.RED), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sps;
	}
}
