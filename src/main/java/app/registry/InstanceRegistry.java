/*
 * Keeps one registry per package name, created lazily as a ContextCache and stored in a static map
 * that nothing here ever empties. getInstance switches to the application context first, so
 * callers that pass an activity share the same entry. getInstanceForPackage does the lookup and
 * the insert under a single lock.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cache.ContextCache;
import app.options.AppOptions;

@Deprecated
public abstract class InstanceRegistry implements AppOptions {

    public static final Map<String, InstanceRegistry> instanceList = new HashMap<>();
    public static final Object lock = new Object();

    public InstanceRegistry() {
    }

    public static InstanceRegistry getInstance(Context context) {
        // 如果存在多个context，选择ApplicationContext
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext can return null, and the context that was passed in is kept in
        // that case.
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstanceForPackage(context, context.getPackageName());
    }

    public static InstanceRegistry getInstanceForPackage(Context context, String packageName) {
        // Holding the lock across the lookup and the insert stops two threads from creating
        // separate instances for one package. The context passed by the first caller is the one
        // that gets cached.
        synchronized (lock) {
            InstanceRegistry ret = instanceList.get(packageName);
            if (ret == null) {
                ret = new ContextCache(context, packageName);
                instanceList.put(packageName, ret);
            }
            return ret;
        }
    }
}
