/*
 * Keeps one process-wide buffered appender to a log file. Each line is local time, a space, an
 * optional class simple name and the message, flushed at once so nothing waits in the buffer. The
 * first open call fixes the path, and later calls get that same writer whatever path they pass.
 */
package com.common.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends time-stamped lines to one log file.
 */
public class LogWriter {

    private static LogWriter mLogWriter;
    private final BufferedWriter mWriter;
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private LogWriter(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The true flag appends to existing content instead of truncating it.
        mWriter = new BufferedWriter(new FileWriter(file, true), 2048);
    }

    public static synchronized LogWriter open(String path) throws IOException {
        if (mLogWriter == null) {
            mLogWriter = new LogWriter(path);
        }
        return mLogWriter;
    }

    /**
     * Synchronizing also guards df, since SimpleDateFormat keeps mutable state between format
     * calls.
     */
    public synchronized void print(String log) throws IOException {
        mWriter.write(df.format(new Date()) + " " + log);
        mWriter.newLine();
        mWriter.flush();
    }

    public synchronized void print(Class cls, String log) throws IOException {
        mWriter.write(df.format(new Date()) + " " + cls.getSimpleName() + " " + log);
        mWriter.newLine();
        mWriter.flush();
    }
}
