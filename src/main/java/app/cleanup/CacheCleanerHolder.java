/*
 * Lazily creates one shared CacheCleaner on the first getInstance call, with creation guarded by a
 * class-level lock.
 */
package app.cleanup;

/**
 * 清理垃圾文件的支撑类
 */
public class CacheCleanerHolder {

    public static volatile CacheCleaner instance;

    public static CacheCleaner getInstance() {
        synchronized (CacheCleanerHolder.class) {
            if (instance == null) {
                instance = new CacheCleaner();
            }
        }
        return instance;
    }

}
