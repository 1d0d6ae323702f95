// Stand-in for the maker's download SDK task (com.baidu.searchbox.bddownload.DownloadTask):
// an id and the breakpoint info the task was given; it downloads nothing.
package com.baidu.searchbox.bddownload;

import breakpoint.BreakpointInfo;

public class DownloadTask {
    private final int id;
    private final BreakpointInfo info;

    public DownloadTask(int id, BreakpointInfo info) {
        this.id = id;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public BreakpointInfo getInfo() {
        return info;
    }
}
