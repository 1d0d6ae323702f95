/*
 * Builds one log entry. The constructor stamps the time, thread id, process id and the caller's
 * file and line from a fixed stack depth; text is then added with append and appendThrowable.
 * getHeader, getMessage and toString render from the same fields, so the header shows the moment
 * of construction, not of rendering.
 */
package com.huawei.hms.base.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日志记录器，根据时间，参数等输入构建日志
 *
 * @see Log
 */
public class LogRecord {
    // 日志消息
    public StringBuilder message;

    // 当前正在执行的线程ID
    public long threadId;

    // 毫秒表述的系统时间
    public long timeMillis;

    // 取调用位置时使用的栈深度
    public int stackDepth;
    public String domain = "HMS"; // 未传入时使用默认值
    public String tag;
    public int level;

    // 调用日志框架的行文件信息
    public String fileName; // 调用处文件名
    public int lineNumber; // 当前调用行数
    public int processId; // 进程ID

    /**
     * 捕获日志调用的类信息用于输出
     */
    private LogRecord captureCaller() {
        // 时间相关
        this.timeMillis = System.currentTimeMillis();
        Thread currentThread = Thread.currentThread();
        this.threadId = currentThread.getId();
        this.processId = android.os.Process.myPid();

        // 取指定深度的栈帧作为调用位置
        StackTraceElement[] stackTrace = currentThread.getStackTrace();
        // A depth past the end of the stack leaves fileName null and lineNumber 0, which the
        // header then prints as "null:0".
        if (stackTrace.length > stackDepth) {
            // The index counts from the top of the current thread's stack, so the right depth
            // depends on how many frames lie between getStackTrace and the code to report.
            // HMSLogger passes 8.
            StackTraceElement caller = stackTrace[stackDepth];
            this.fileName = caller.getFileName();
            this.lineNumber = caller.getLineNumber();
        }
        return this;
    }

    /**
     * 创建日志记录并捕获调用位置
     */
    public LogRecord(int stackDepth, String tag, int level, String domain) {
        message = new StringBuilder();
        this.stackDepth = stackDepth;
        this.tag = tag;
        this.level = level;
        // A null domain keeps the default "HMS".
        if (domain != null) {
            this.domain = domain;
        }
        captureCaller();
    }

    /**
     * 将日志级别转换为可读的字符串
     *
     * @param level 日志级别
     * @return 级别缩写，未知级别返回 String.valueOf(level)
     */
    public static String levelName(int level) {
        switch (level) {
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                // Unknown levels print as their number, e.g. VERBOSE (2) gives "2".
                return String.valueOf(level);
        }
    }

    public String getHeader() {
        StringBuilder sb = new StringBuilder();
        appendHeader(sb);
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        appendHeader(sb);
        appendMessage(sb);
        return sb.toString();
    }

    public String getMessage() {
        StringBuilder sb = new StringBuilder();
        appendMessage(sb);
        return sb.toString();
    }

    private StringBuilder appendHeader(StringBuilder sb) {
        // Yields the form [time level/domain/tag pid:tid file:line], e.g. "I/HMS/" for level INFO
        // with the default domain.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        sb.append('[');
        sb.append(format.format(this.timeMillis));
        sb.append(' ');
        sb.append(levelName(this.level));
        sb.append('/');
        sb.append(this.domain);
        sb.append('/');
        sb.append(this.tag);
        sb.append(' ');
        sb.append(this.processId);
        sb.append(':');
        sb.append(this.threadId);
        sb.append(' ');
        sb.append(this.fileName);
        sb.append(':');
        sb.append(this.lineNumber);
        sb.append(']');
        return sb;
    }

    private StringBuilder appendMessage(StringBuilder sb) {
        // The leading space separates the message from the header's closing bracket.
        sb.append(' ');
        sb.append(this.message.toString());
        return sb;
    }

    public <T> LogRecord append(T t) {
        message.append(t);
        return this;
    }

    /**
     * 添加可讀的异常堆栈
     */
    public LogRecord appendThrowable(Throwable t) {
        // The newline is added even when t is null, as HMSLogger's buildRecord passes null for
        // plain messages.
        append('\n').append(Log.getStackTraceString(t));
        return this;
    }
}
