/*
 * Caches strings by key for community data, as files in the "community" folder under the app cache
 * directory, or in PrefsStore when that folder path cannot be resolved. One shared instance comes
 * from SingletonHolder, and it also keeps an entity in memory and a loaded flag. loadAsync and
 * saveAsync hand their work to TaskExecutor2. A load reads through loadFromCache, then posts a
 * ReadCacheTask that ends in notifySuccess, which calls onSuccess with code 0. Writes are
 * serialized by a lock on the instance.
 */
package app.community.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

public class CommunityCache {
    public static final String TAG = "d";
    
    
    public int updateCount;
    public boolean loaded;
    public CommunityMixItemEntity cachedEntity;
    
    
    /**
     * Any exception while getting the host context is logged and becomes null, which makes
     * hasCache, readCache and writeCache fall back to PrefsStore.
     */
    public @Nullable String getCacheDir2() {
        try {
            Context cacheContext = ProtocolManager.getInstance().getHostProvider().getAppContext();
            return cacheContext.getCacheDir().getAbsolutePath() + File.separator + "community";
        } catch (Exception e) {
            LogUtils2.d(TAG, "getCacheDir e:" + e);
        }
        return null;
    }

    /**
     * The instance is created when this holder class is first initialized.
     */
    public static class SingletonHolder {
        public static final CommunityCache INSTANCE = new CommunityCache();

        public static CommunityCache get() {
            return INSTANCE;
        }
    }

    public static CommunityCache getInstance() {
        return SingletonHolder.get();
    }

    public CommunityMixItemEntity getCachedEntity() {
        return cachedEntity;
    }

    public boolean isLoaded() {
        return loaded;
    }
    //检查命中
    public boolean hasCache(@Nullable String key) {
        if (key == null || TextUtils.isEmpty(key)) {
            return false;
        }
        String cacheDir = getCacheDir2();
        // Without a cache directory the answer comes from PrefsStore instead of the file system.
        if (cacheDir == null || TextUtils.isEmpty(cacheDir)) {
            PrefsStore store = PrefsStore.getInstance();
            return store.containsWenku(key);
        }
        return FileUtil.pathExists(cacheDir + File.separator + key);
    }

    public void loadAsync(@Nullable String key, @NonNull ResultCallback callback) {
        // A null or empty key returns without running a task, so the callback is never called.
        if (key == null || TextUtils.isEmpty(key)) {
            return;
        }
        TaskExecutor2.execute(new LoadCacheTask(this, key, callback));
    }

    public void saveAsync(@Nonnull String key, @Nonnull String value) {
        TaskExecutor2.execute(new SaveCacheTask(this, key, value));
    }
    public @Nullable String buildSignature(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        // TreeMap orders entries by key, so equal maps give the same signature whatever their
        // insertion order; a null key throws NullPointerException here.
        TreeMap<String, String> treeMap = new TreeMap<>(params);

        StringBuilder stringBuilder = new StringBuilder();

        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            // Example: {b=2, a=1} becomes "a=1;b=2;" before Md5Utils.md5Upper, and a null value is
            // appended as the text "null".
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
        }
        return Md5Utils.md5Upper(stringBuilder.toString());
    }

    public final void loadFromCache(String key, ResultCallback callback) {
        // Reading runs on the calling thread and only the result goes to TaskExecutor2.post; the
        // callback gets that content, which may be null or empty.
        String cache = readCache(key);
        TaskExecutor2.post(new ReadCacheTask(callback, cache));
    }

    public final void saveToCache(String key, @Nonnull String value) {
        writeCache(key, value);
    }

    public void markLoaded(boolean status) {
        // the first call only counts, later calls update the flag
        if (updateCount > 0) {
            loaded = status;
        }
        updateCount++;
    }

    /** Forgets the cached entity and the loaded state. */
    public void clear() {
        // Only state in memory is reset; files and PrefsStore values stay, and with updateCount at
        // zero the next markLoaded is ignored again.
        cachedEntity = null;
        loaded = false;
        updateCount = 0;
    }

    public void setCachedEntity(CommunityMixItemEntity communityMixItemEntity) {
        cachedEntity = communityMixItemEntity;
    }

    public @Nullable String readCache(@Nonnull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        //判断缓存目录是否存在
        String dir = getCacheDir2();
        if (dir == null || TextUtils.isEmpty(dir)) {
            PrefsStore prefsStore = PrefsStore.getInstance();
            // A key missing from PrefsStore yields an empty string rather than null.
            String value = prefsStore.getString(key, "");
            return value;
        }

        String cacheFileStr = dir + File.separator + key;
               
        return FileUtil.readFileContent(cacheFileStr);
    }

    public final void writeCache(@Nonnull String key, @Nonnull String value) {
        // The lock serializes concurrent writes on this instance; readCache takes no lock.
        synchronized (this) {
            // Empty keys and empty values are dropped, so an empty string is never stored.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return;
            }
            //判断缓存目录是否存在
            String dir = getCacheDir2();
            if (dir == null || TextUtils.isEmpty(dir)) {
                PrefsStore prefsStore = PrefsStore.getInstance();
                prefsStore.saveString(key, value);
                return;
            }
            String cacheFileStr = dir + File.separator + key;
            FileUtil.writeStringToFile(value, cacheFileStr, false);
        }
    }
    public static void loadCacheFrom(CommunityCache communityCache,String key,ResultCallback callback) {
        communityCache.loadFromCache(key,callback);
    }

    public static void  saveCacheWith(CommunityCache communityCache,String key, String value) {
        communityCache.saveToCache(key,value);
    }

    public static void notifySuccess(ResultCallback callback,String path) {
        postSuccess(callback,path);
    }

    /**
     * Always reports result code 0; the string named path is whatever the caller passes, such as
     * cache content from loadFromCache.
     */
    public static void postSuccess(ResultCallback callback,String path) {
        callback.onSuccess(0,path);
    }

}
