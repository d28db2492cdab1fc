// Stand-in for the KLog library (not served by any registry): logs to logcat, tagged with the calling class.
package com.socks.library;

import android.util.Log;

public final class KLog {

    public static void v(Object msg) {
        print(Log.VERBOSE, msg);
    }

    public static void w(Object msg) {
        print(Log.WARN, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, msg);
    }

    public static void a(Object msg) {
        print(Log.ASSERT, msg);
    }

    private static void print(int priority, Object msg) {
        // [0] getStackTrace, [1] print, [2] the level method, [3] its caller
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String tag = "KLog";
        String where = "";
        if (stack.length > 3) {
            String cls = stack[3].getClassName();
            tag = cls.substring(cls.lastIndexOf('.') + 1);
            where = "[ (" + stack[3].getFileName() + ":" + stack[3].getLineNumber() + ")#" + stack[3].getMethodName() + " ] ";
        }
        Log.println(priority, tag, where + (msg == null ? "null" : msg.toString()));
    }
}
