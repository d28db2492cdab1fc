/*
 * Wraps android.util.Log behind the isShow switch. The d(String), d(Class, String) and logLzg
 * methods also append each message to a log file under Constant.Path.PATH_LOG, while the
 * tag-and-message methods only print. The file writer is opened lazily on the first saved message,
 * named by the time of that call, and reused afterwards.
 */
package com.solviza.base.manager;

import android.util.Log;

import com.common.utils.DateUtil;
import com.common.utils.LogWriter;

import java.io.File;
import java.io.IOException;

/**
 * description:log日志工具
 */

public class LogUtils {
    /**
     * Setting this false silences every method here, including file writing.
     */
    public static boolean isShow = true;
    private static LogWriter mLogWriter;
    static int showLength=3000;
    private static String TAG = "back";
    private static String TAG_LZG = "back";

    public static void d(String content) {
        if (isShow) {
            // Splits long text into 2001-character pieces, so 4500 characters print as 2001, 2001
            // and 498. The file receives the full text, not the pieces.
            int max_str_length = 2001;
            String fullContent = content;
            while (content.length() > max_str_length) {
                Log.i(TAG, content.substring(0, max_str_length));
                content = content.substring(max_str_length);
            }
            Log.i(TAG, content);
            saveLog(null, fullContent);
        }
    }

    public static void d(Class clz, String content) {
        if (isShow) {
            Log.e(TAG, content);
            saveLog(clz, content);
        }
    }

    public static void v(String tag, String msg) {
        if (isShow) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isShow) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isShow) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isShow) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isShow) {
            // The tag is wrapped in colons, so log filters must match the decorated form.
            Log.e(":::::::::" + tag + ":::::::", msg);
        }
    }

    public static void logLzg(String msg) {
        logLzg(null,msg);
    }

    public static void logLzg(Class clz,String msg) {
        if (!isShow) return;
        if (msg.length() > showLength) {
            // Each chunk's tag is TAG_LZG plus its start offset, so a 7000-character message
            // prints as back0 (3000), back3000 (3000) and back6000 (1000). A message of exactly
            // showLength goes out whole under the plain tag.
            for (int i = 0; i < msg.length(); i += showLength) {
                if (showLength+i < msg.length()) {
                    Log.i(TAG_LZG + i, msg.substring(i, showLength+i));
                } else {
                    Log.i(TAG_LZG + i, msg.substring(i, msg.length()));
                }
            }
        } else {
            Log.i(TAG_LZG, msg);
        }
        saveLog(clz, msg);
    }


    private static void saveLog(Class clz, String log) {
        // If opening fails, mLogWriter stays null and the message is dropped; the next call tries
        // to open the writer again.
        if (mLogWriter == null) {
            initLogWrite();
        }
        try {
            if (mLogWriter != null) {
                if (clz == null) {
                    mLogWriter.print(log);
                } else {
                    mLogWriter.print(clz, log);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private static void initLogWrite() {
        String stringDate = DateUtil.getStringDate("yyyyMMdd_HHmmss");
        String dir_path = Constant.Path.PATH_LOG;
        String name = stringDate + ".txt";
        File dir = new File(dir_path);
        // Creates the log directory if it is missing; an IOException is only printed and leaves
        // the writer unset.
        if (!dir.exists()) dir.mkdirs();
        try {
            mLogWriter = LogWriter.open(new File(dir, name).getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
