package com.solviza.gardencrop.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DataUtil {

    /**
     * The current time in milliseconds, as text (unique enough for a tag).
     */
    public static String getCurTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Whether date one lies after date two. Dates are "yyyy-MM-dd" with an optional
     * " HH:mm[:ss]" part; unparsable input counts as not bigger.
     */
    public static boolean isDateOneBigger(String one, String two) {
        Date d1 = parse(one);
        Date d2 = parse(two);
        if (d1 == null || d2 == null) {
            return false;
        }
        return d1.getTime() > d2.getTime();
    }

    private static Date parse(String s) {
        if (s == null) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
                format.setLenient(false);
                return format.parse(s.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
