/*
 * Base for log records, carrying a type that starts as NONE.
 */
package app.crashlog;

import androidx.annotation.NonNull;

import com.baidu.searchbox.logsystem.logsys.LogType;

public class LogBase {

    @NonNull
    public LogType logType;

    public LogBase() {
        // 默认日志类型是NONE
        logType = LogType.NONE;
    }
}
