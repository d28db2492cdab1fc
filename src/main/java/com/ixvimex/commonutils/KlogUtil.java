/*
 * Static pass-throughs that forward any object unchanged to the matching KLog level method.
 */
package com.ixvimex.commonutils;

import com.socks.library.KLog;

public class KlogUtil {

	public static void v(Object msg) {
		KLog.v(msg);
	}
	public static void e(Object msg) {
		KLog.e(msg);
	}
	public static void w(Object msg) {
		KLog.w(msg);
	}
	public static void a(Object msg) {
		KLog.a(msg);
	}

}
