// Stand-in for the maker's cache-clearing component (com.baidu.searchbox.download.center.clearcache),
// which no registry serves. Disk helpers under the short names callers use: f() and g()
// list the component's own folders to clear. The component keeps no folders here, so both lists are
// empty.
package com.baidu.searchbox.download.center.clearcache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DiskUtilKt {
    private DiskUtilKt() {
    }

    public static List<File> f() {
        return new ArrayList<>();
    }

    public static List<File> g() {
        return new ArrayList<>();
    }
}
