/*
 * Builds colored text with ColorPhrase: parts wrapped in {} get the inner color, everything else
 * the outer color. The shorter overloads fill in default colors, and getTitle maps a notice code
 * to a title with one word highlighted.
 */
package com.solviza.gardencrop.util;

public class StringUtil {

    public static CharSequence setTextColor(String str) {
        return setTextColor(str, 0xFF009688, 0xFF000000);
    }

    public static CharSequence setTextColor(String str, int outerColor) {
        return setTextColor(str, 0xFF009688, outerColor);
    }

    public static CharSequence setTextColor(String str, int innerColor, int outerColor) {
        return ColorPhrase.from(str).withSeparator("{}")
                .innerColor(innerColor)
                .outerColor(outerColor)
                .format();
    }

    //设置标题
    public static CharSequence getTitle(String code) {
        // Any code other than the three below returns an empty title. The code must not be null,
        // since equals is called on it.
        CharSequence title = "";
        if (code.equals("cashwarning")) {
            title = StringUtil.setTextColor("天气{预警}");
        } else if (code.equals("cashillnesspest")) {
            title = StringUtil.setTextColor("病虫害{预警}");
        } else if (code.equals("expertadvice")) {
            title = StringUtil.setTextColor("专家{建议}");
        }
        return title;
    }
}
