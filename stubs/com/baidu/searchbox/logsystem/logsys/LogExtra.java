// Stand-in for the maker's crash-log system (com.baidu.searchbox.logsystem.logsys), which no registry
// serves: extra data attached to a collected log.
package com.baidu.searchbox.logsystem.logsys;

import java.util.HashMap;
import java.util.Map;

public class LogExtra {
    public final Map<String, String> values = new HashMap<>();
}
