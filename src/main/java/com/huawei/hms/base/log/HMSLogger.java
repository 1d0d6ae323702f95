package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

/**
 * Logger that print logs.
 */
public class HMSLogger {
    /**
     * Log Level
     */
    public int level = Log.INFO;

    public String tag;

    public d_2 handler;

    public HMSLogger() {
        handler = new c_2();
    }

    /**
     * 初始化操作
     */
    public void init(Context context, int level, String tag) {
        this.level = level;
        this.tag = tag;
        handler.a(context, "HMSCore");
    }

    public d_2 getHandler() {
        return handler;
    }

    public void setHandler(d_2 handler) {
        this.handler = handler;
    }

    /**
     * 判断 level 等级是否满足输出要求
     *
     * @param level 传入的等级
     * @return true: 满足要求 false: 不满足要求，不能打印
     */
    public boolean isLoggable(int level) {
        // The default INFO threshold (4) drops DEBUG (3) and lets WARN (5) and ERROR (6) through.
        return level >= this.level;
    }

    /**
     * 等级满足要求时输出一条日志
     */
    public void log(int level, String tag, String msg) {
        try {
            if (isLoggable(level)) {
                LogRecord record = buildRecord(level, tag, msg, null);
                String content = record.getHeader() + record.getMessage();
                handler.a(content, level, tag, msg);
            }
        } catch (OutOfMemoryError e) {
            handleOutOfMemory();
        }
    }

    /**
     * 打印一条信息等级的日志
     *
     * @param tag 子 TAG 用来区分服务
     * @param msg 等待打印的日志
     */
    public void info(String tag, String msg) {
        // Unlike log, this method has no isLoggable check, so an INFO record reaches the handler
        // whatever threshold is set.
        try {
            LogRecord record = buildRecord(Log.INFO, tag, msg, null);
            // The header and the message are split by a newline here, while log and logThrowable
            // join them directly.
            String content = record.getHeader() + "\n" + record.getMessage();
            handler.a(content, Log.INFO, tag, msg);
        } catch (OutOfMemoryError e) {
            handleOutOfMemory();
        }
    }

    /**
     * 打印一个 Throwable
     *
     * @param level 对应级别
     * @param tag 子 tag
     * @param msg 信息
     * @param throwable 当前异常实体
     */
    public void logThrowable(int level, String tag, String msg, Throwable throwable) {
        try {
            if (isLoggable(level)) {
                LogRecord record = buildRecord(level, tag, msg, throwable);
                String content = record.getHeader() + record.getMessage();
                // The stack trace goes into both the content, through the record, and the msg
                // given to the handler.
                handler.a(content, level, tag, msg + "\n" + Log.getStackTraceString(throwable));
            }
        } catch (OutOfMemoryError e) {
            handleOutOfMemory();
        }
    }

    /**
     * 创建当前日志
     *
     * @param lvl 日志等级
     * @param subTag 子 TAG
     * @param msg 日志消息
     * @param tr Throwable 如果有
     * @return 创建日志
     */
    private LogRecord buildRecord(int lvl, String subTag, String msg, Throwable tr) {
        // Depth 8 is the stack index read as the caller. Adding or removing a call level between
        // the public methods and this constructor changes which frame is reported. Here the subTag
        // becomes the record's domain and this.tag becomes its tag.
        LogRecord record = new LogRecord(8, this.tag, lvl, subTag);
        record.append(msg);
        record.appendThrowable(tr);
        return record;
    }

    private void handleOutOfMemory() {
    }
}
