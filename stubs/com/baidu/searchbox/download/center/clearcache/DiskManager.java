// Stand-in for the maker's cache-clearing component (com.baidu.searchbox.download.center.clearcache),
// which no registry serves. Levels of free disk space and of the notice shown for them.
package com.baidu.searchbox.download.center.clearcache;

public final class DiskManager {
    private DiskManager() {
    }

    public enum NotifyLevel {
        NONE,
        LOW,
        HIGH
    }

    public enum DiskLevel {
        NORMAL,
        LOW,
        CRITICAL
    }
}
