/*
 * Implements g_2 as a service singleton. It returns the labelled cache directory map from
 * CacheDirectories and file lists from DiskUtilKt, while c, e, f and g have empty bodies and do
 * nothing.
 */
package app.cleanup;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.download.center.clearcache.DiskManager;
import com.baidu.searchbox.download.center.clearcache.DiskUtilKt;
import com.baidu.searchbox.download.center.clearcache.g_2;

import java.io.File;
import java.util.List;
import java.util.Map;

@Service
@Singleton
public class CacheCleaner implements g_2 {

    @Override
    public Map<String, String> a() {
        // Each call builds a new map, so callers may change the result without affecting later
        // calls.
        return CacheDirectories.getCacheDirs();
    }

    @Override
    public List<File> b() {
        return DiskUtilKt.f();
    }

    @Override
    public void c() {

    }

    @Override
    public List<File> d() {
        return DiskUtilKt.g();
    }

    @Override
    public void e(DiskManager.NotifyLevel notifyLevel, DiskManager.DiskLevel diskLevel, DiskManager.DiskLevel diskLevel1) {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }
}
