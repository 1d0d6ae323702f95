/*
 * A log record extending LogBase with an id, a message, optional log and zip files, extra data and
 * a summary string. The constructor keeps a file only if it exists as a regular file at that
 * moment, so a getter can return null even when a path was passed. The setters replace the
 * message, log file and uploaded flag without that check.
 */
package app.crashlog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.logsystem.logsys.LogExtra;
import com.baidu.searchbox.logsystem.logsys.LogType;

import java.io.File;

import app.debug.DebugConfig;

public class LogObject extends LogBase {

    @NonNull
    public String id = null;
    @Nullable
    public String message = null;
    @Nullable
    public File logFile = null;
    /**
     * Starts false and changes only through setUploaded.
     */
    public boolean uploaded = false;
    @Nullable
    public File zipFile = null;
    public String summary = null;

    @Nullable
    public LogExtra extra = null;

    /**
     * 构造器
     *
     * @param logType    日志类型
     * @param action     日志标识
     * @param originMsg  原始日志内容
     * @param logFile    日志内容文件
     * @param zipFile    压缩文件
     * @param extra      日志扩展数据
     * @param UUIDString 日志摘要
     */
    public LogObject(@NonNull LogType logType, @NonNull String action, @Nullable String originMsg,
            @Nullable File logFile, @Nullable File zipFile, @Nullable LogExtra extra,
            @NonNull String UUIDString) {
        super();
        // NONE throws only when DebugConfig.enabled is set; other builds keep NONE as the type.
        if ((LogType.NONE == logType) && (DebugConfig.enabled)) {
            throw new RuntimeException("logType should not be LogType.NONE in LogObject instance.");
        }
        this.logType = logType;
        this.id = action;
        this.message = originMsg;

        // 确认文件是有效的，才分配参数到属性。
        if (logFile != null && logFile.exists() && logFile.isFile()) {
            this.logFile = logFile;
        }
        if (zipFile != null && zipFile.exists() && zipFile.isFile()) {
            this.zipFile = zipFile;
        }

        this.extra = extra;
        // The summary is the UUID string passed by the caller.
        this.summary = UUIDString;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getMessage() {
        return this.message;
    }

    public File getLogFile() {
        return this.logFile;
    }

    public LogExtra getExtra() {
        return this.extra;
    }

    public File getZipFile() {
        return this.zipFile;
    }

    public String getId() {
        return this.id;
    }

    public void setMessage(@NonNull String originMsg) {
        this.message = originMsg;
    }

    /**
     * Unlike the constructor, this assigns the file without checking that it exists.
     */
    public void setLogFile(@NonNull File logFile) {
        this.logFile = logFile;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
