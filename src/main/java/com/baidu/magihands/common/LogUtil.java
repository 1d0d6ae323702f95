/*
 * Writes log lines to an append-only text file on external storage, gated by a numeric level and
 * by whether a marker file exists. Each v/d/i/w/e call first goes through checkMsg, which drops
 * null messages and reloads LEVEL from ModelConfig.Debug.DEBUG_LEVEL. It then compares LEVEL with
 * its own level constant, checks getFILEABLE, and passes a one-letter level, the tag and the
 * message to logFile. The single-argument overloads take the tag from the caller's source file
 * name, read from a stack trace. The other helpers build timestamps, thread-tagged strings and
 * caller locations from stack frames.
 */
package com.baidu.magihands.common;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogUtil {

    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    /**
     * Shared, mutable threshold read by every logging method; it is set at class load and reset by
     * each checkMsg call, so a direct assignment lasts only until the next log call.
     */
    public static int LEVEL;

    static {
        LEVEL = ModelConfig.Debug.DEBUG_LEVEL;
    }

    public LogUtil() {

    }

    /**
     * 判断日志内容是否为空，并刷新日志等级
     *
     * @param msg 日志内容
     * @return true表示日志内容为空，不需要输出
     */
    public static boolean checkMsg(String msg) {
        // DEBUG_LEVEL is fixed once the Debug interface is initialized (1 if IS_DEBUG was true
        // then, otherwise 6), so this reload undoes any outside write to LEVEL rather than
        // following later IS_DEBUG changes.
        LEVEL = ModelConfig.Debug.DEBUG_LEVEL;
        if (null == msg) {
            return true;
        }
        return false;
    }
    /**
     * 获取当前时间
     */
    public static String getTime() {
        Date dNow = new Date();
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // the pattern gives a 24-hour clock with milliseconds.
        SimpleDateFormat mf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return mf.format(dNow);
    }
    /**
     * 判断是否写文件
     *
     * @return true表示支持写文件，否则不写
     */
    public static boolean getFILEABLE() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MagiHands";
        // Writing is enabled only while a file named _FILEABLE exists in the MagiHands folder of
        // external storage, and the file system is checked on every call.
        File f = new File(path + "/_FILEABLE");
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 获取文件名,行号与方法名
     */
    public static String getFileLineMethod() {
        // Index 0 is this method and 1 is its caller, so 2 is the caller's caller; called from a
        // logging wrapper, it describes the code that called the wrapper, for example [Foo.java |
        // 42 | run].
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[2];
        StringBuilder toStringBuffer = new StringBuilder("[")
                .append(traceElement.getFileName())
                .append(" | ").append(traceElement.getLineNumber())
                .append(" | ").append(traceElement.getMethodName())
                .append("]");
        return toStringBuffer.toString();
    }
    /**
     * 获取文件名
     */
    public static String getFileName() {
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[2];
        return traceElement.getFileName();
    }
    /**
     * 获取行号
     */
    public static int getLine() {
        // Index 1 is the direct caller, unlike the index 2 used by getFileName, so this gives the
        // line where getLine itself is called.
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
        return traceElement.getLineNumber();
    }
    /**
     * 获取行号与方法名
     */
    public static String getLineMethod() {
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[2];
        StringBuilder toStringBuffer = new StringBuilder("[")
                .append(traceElement.getLineNumber())
                .append(" | ").append(traceElement.getMethodName())
                .append("]");
        return toStringBuffer.toString();
    }
    /**
     * 获取方法名
     */
    public static String getMethod() {
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
        return traceElement.getMethodName();
    }
    /**
     * 将string加上线程名
     *
     * @param tag 日志Tag
     * @param msg 日志内容
     */
    public static String getLog(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        // A tag of "Net" and a message of "ok" on thread "main" give {Thread_:main}[Net_:]ok.
        sb.append("{Thread_:").append(Thread.currentThread().getName())
                .append("}")
                .append("[").append(tag).append("_:").append("]")
                .append(msg);
        return sb.toString();
    }
    /**
     * 日志写入文件
     *
     * @param level 日志等级
     * @param tag 日志Tag
     * @param message 日志内容
     */
    public static void logFile(String level, String tag, String message) {
        // hh is a 12-hour field with no AM/PM marker, unlike the HH used by getTime.
        SimpleDateFormat logSdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String logTime = logSdf.format(new Date());
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MagiHands";
        PrintWriter out = null;
        try {
            // The file is opened in append mode and closed after every line; if the MagiHands
            // folder is missing, FileWriter throws an IOException, which is only printed.
            out = new PrintWriter(new BufferedWriter(new FileWriter(path + "/log.txt", true)));
            // Each entry has the form [time][E][Net]timeout.
            out.println(String.format("[%s][%s][%s]%s", logTime, level, tag, message));

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // out stays null when opening the file threw, so there is nothing to close.
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件
     *
     * @param tag 日志Tag
     * @param message 日志内容
     */
    public static void v(String tag, String message) {
        if (checkMsg(message)) {
            return;
        }
        // A line is written only when LEVEL is strictly greater than the method's level: with
        // LEVEL 6, every level from VERBOSE (1) to ERROR (5) passes; with LEVEL 1, none does,
        // because 1 > 1 is false.
        if (LEVEL > VERBOSE) {
            if (getFILEABLE()) {
                logFile("V", tag, message);
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件，Tag为调用方文件名
     *
     * @param message 日志内容
     */
    public static void v(String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > VERBOSE) {
            if (getFILEABLE()) {
                // getFileName is called directly from here, so its frame index 2 points at the
                // code that called v, and that file's name becomes the tag.
                String tag = getFileName();
                logFile("V", tag, message);
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件
     *
     * @param tag 日志Tag
     * @param message 日志内容
     */
    public static void d(String tag, String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > DEBUG) {
            if (getFILEABLE()) {
                logFile("D", tag, message);
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件，Tag为调用方文件名
     *
     * @param message 日志内容
     */
    public static void d(String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > DEBUG) {
            if (getFILEABLE()) {
                String tag = getFileName();
                logFile("D", tag, message);
            }
        }

    }

    /**
     * 等级满足且开启文件开关时写入日志文件
     *
     * @param tag 日志Tag
     * @param message 日志内容
     */
    public static void i(String tag, String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > INFO) {
            if (getFILEABLE()) {
                logFile("I", tag, message);
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件，Tag为调用方文件名
     *
     * @param message 日志内容
     */
    public static void i(String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > INFO) {
            if (getFILEABLE()) {
                String tag = getFileName();
                logFile("I", tag, message);
            }
        }

    }

    /**
     * 等级满足且开启文件开关时写入日志文件
     *
     * @param tag 日志Tag
     * @param message 日志内容
     */
    public static void w(String tag, String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > WARN) {
            if (getFILEABLE()) {
                logFile("W", tag, message);
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件，Tag为调用方文件名
     *
     * @param message 日志内容
     */
    public static void w(String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > WARN) {
            if (getFILEABLE()) {
                String tag = getFileName();
                logFile("W", tag, message);
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件
     *
     * @param tag 日志Tag
     * @param message 日志内容
     */
    public static void e(String tag, String message) {
        if (checkMsg(message)) {
            return;
        }
        // ERROR is 5, so this writes only when LEVEL is 6 or more, as with the non-debug
        // DEBUG_LEVEL.
        if (LEVEL > ERROR) {
            if (getFILEABLE()) {
                logFile("E", tag, message);
            }
        }
    }

    /**
     * 等级满足且开启文件开关时写入日志文件，Tag为调用方文件名
     *
     * @param message 日志内容
     */
    public static void e(String message) {
        if (checkMsg(message)) {
            return;
        }
        if (LEVEL > ERROR) {
            if (getFILEABLE()) {
                String tag = getFileName();
                logFile("E", tag, message);
            }
        }
    }
}
