/*
 * Appends timestamped log lines to a file, alternating between two files to bound disk use;
 * nothing goes to logcat. Each one-argument logX builds a location prefix from the tag and the
 * caller's file and line. It writes only when logLevel permits that level or the system reports
 * the tag loggable at DEBUG. Nothing is written until setLogFile supplies a path. All settings are
 * static and shared by every caller.
 */
package com.baidu.speech.speakerrecognition.publicutility;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpeechLogger {
    public static String tag = "SpeakerRecognizer";
    /**
     * With the default Log.ERROR, only logE writes unless the tag is loggable at DEBUG.
     */
    public static int logLevel = Log.ERROR;
    public static String logFile;
    public static int maxFileSizeMb = 2;
    /**
     * When true, writes go to logFile plus "_1"; writeToFile flips it on rollover.
     */
    public static boolean useSecondaryFile;

    public static void setLogTag(String tag) {
        SpeechLogger.tag = tag;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int logLevel) {
        SpeechLogger.logLevel = logLevel;
    }

    public static void setLogFile(String logFile) {
        SpeechLogger.logFile = logFile;
    }

    public static void setLogFileMaxSizeInMegabyte(int maxFileSizeMb) {
        SpeechLogger.maxFileSizeMb = maxFileSizeMb;
    }

    public static void logD(String message) {
        logD(tag + "|" + getCallerLocation(), message);
    }

    public static void logD(String location, String message) {
        // Every level checks isLoggable at DEBUG, so enabling the tag at DEBUG lets all levels
        // through.
        if (SpeechLogger.logLevel > Log.DEBUG && !(android.util.Log.isLoggable(SpeechLogger.tag, Log.DEBUG))) {
            return;
        }

        String log = location + "\t" + message;
        writeToFile(log);
    }

    public static void logE(String message) {
        logE(tag + "|" + getCallerLocation(), message);
    }

    public static void logE(String location, String message) {
        if (SpeechLogger.logLevel > Log.ERROR && !(android.util.Log.isLoggable(SpeechLogger.tag, Log.DEBUG))) {
            return;
        }

        String log = location + "\t" + message;
        writeToFile(log);
    }

    public static void logI(String message) {
        logI(tag + "|" + getCallerLocation(), message);
    }

    public static void logI(String location, String message) {
        if (SpeechLogger.logLevel > Log.INFO && !(android.util.Log.isLoggable(SpeechLogger.tag, Log.DEBUG))) {
            return;
        }

        String log = location + "\t" + message;
        writeToFile(log);
    }

    public static void logV(String message) {
        logV(tag + "|" + getCallerLocation(), message);
    }

    public static void logV(String location, String message) {
        if (SpeechLogger.logLevel > Log.VERBOSE && !(android.util.Log.isLoggable(SpeechLogger.tag, Log.DEBUG))) {
            return;
        }

        String log = location + "\t" + message;
        writeToFile(log);
    }

    public static void logW(String message) {
        logW(tag + "|" + getCallerLocation(), message);
    }

    public static void logW(String location, String message) {
        if (SpeechLogger.logLevel > Log.WARN && !(android.util.Log.isLoggable(SpeechLogger.tag, Log.DEBUG))) {
            return;
        }

        String log = location + "\t" + message;
        writeToFile(log);
    }

    public static String getCallerLocation() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Index 4 assumes frames 0 to 3 are the stack walk, getCallerLocation and the one-argument
        // logX, making frame 4 the code that called logX. A call from any other depth reports a
        // different frame.
        return stackTraceElements[4].getFileName() + ":" + stackTraceElements[4].getLineNumber();
    }

    public static void writeToFile(String message) {
        if (logFile == null) {
            return;
        }

        // 文件超过上限时切换到另一个文件并清空它
        File file = new File(logFile + (useSecondaryFile ? "_1" : ""));
        // With the default of 2, the limit is 2097152 bytes. A missing file has length 0 and is
        // simply created by the write below.
        if (file.length() >= maxFileSizeMb * 1024 * 1024) {
            useSecondaryFile = !useSecondaryFile;
            try {
                // Truncates the file being switched to, so at most two files exist and each switch
                // discards the older log.
                PrintWriter pw = new PrintWriter(logFile + (useSecondaryFile ? "_1" : ""));
                pw.print("");
                pw.close();
            } catch (FileNotFoundException ignored) {
            }
        }

        try {
            // The file is opened in append mode and closed after each message, so every line
            // reaches disk at once; IO failures are silently ignored.
            BufferedWriter writer =
                    new BufferedWriter(new FileWriter(logFile + (useSecondaryFile ? "_1" : ""), true));

            writer.append((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(new Date()) + "\t"
                    + message + "\n");
            writer.close();
        } catch (IOException ignored) {
        }
    }
}
