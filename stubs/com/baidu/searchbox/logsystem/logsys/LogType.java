// Stand-in for the maker's crash-log system (com.baidu.searchbox.logsystem.logsys), which no registry
// serves: the kind of a collected log.
package com.baidu.searchbox.logsystem.logsys;

public enum LogType {
    NONE,
    JAVA_CRASH,
    NATIVE_CRASH,
    ANR
}
