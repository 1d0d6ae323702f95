// Stand-in for the maker's cache-clearing component (com.baidu.searchbox.download.center.clearcache),
// which no registry serves. The app-side hooks the component calls, under the short
// names its callers implement: a() the cache folders by name, b() and d() the folders that may be
// cleared, e() a change of disk level, c(), f() and g() the component's progress notices.
package com.baidu.searchbox.download.center.clearcache;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface g_2 {
    Map<String, String> a();

    List<File> b();

    void c();

    List<File> d();

    void e(DiskManager.NotifyLevel notifyLevel, DiskManager.DiskLevel oldLevel, DiskManager.DiskLevel newLevel);

    void f();

    void g();
}
