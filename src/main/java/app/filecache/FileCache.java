package app.filecache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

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

/**
 * A disk cache for text（cp文件本地缓存）, falling back to preferences
 * when no cache directory is available.
 */

public class FileCache{

    public static final String TAG = "d";

    @Nullable
    public String getCacheDirPath() {
        try {
            return ProtocolManager.getInstance().getHostProvider().getContext().getCacheDir().getAbsolutePath()
                    + File.separator + "melviRel";
        } catch (Exception e) {
            LogUtils2.d(TAG, "getCacheDir e:" + e);
            return null;
        }
    }

    /**
     * 同步检测是否有缓存
     *
     * @param key 缓存对应的key
     * @return boolean
     */
    public boolean hasCache(@Nullable String key) {
        // A null or empty key reports no cache without touching storage.
        if (key == null || TextUtils.isEmpty(key)) {
            return false;
        }
        String cacheDir = getCacheDirPath();
        // The file store wins whenever a cache directory is available, so preferences are only
        // consulted without one.
        if (cacheDir != null && !TextUtils.isEmpty(cacheDir)) {
            String filePath = cacheDir + File.separator + key;
            return FileUtil.pathExists(filePath);
        } else {
            return PrefsStore.getInstance().containsWenku(key);
        }
    }

    /**
     * Reads the value for |key| and posts it to the |callback|.
     *
     * @param key Key to retrieve the value for.
     */
    public final void readAsync(String key, ResultCallback callback) {
        // The read runs on the calling thread; only the callback is posted.
        String voice = readFile(key);
        TaskExecutor2.post(new NotifySuccessTask(callback, voice));
    }

    /**
     * Saves data synchronously.
     *
     * @param key Key to associate the data with.
     * @param voice Data to store.
     */
    public final void save(String key, String voice) {
        writeFile(key, voice);
    }

    /**
     * Builds a digest from |params| sorted by key.
     * @param params Params to build the digest from.
     * @return The digest, or null if |params| is empty.
     */
    @Nullable
    public String encodeParams(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        // TreeMap orders keys so equal params give one digest whatever their insertion order. For
        // example, {b=2, a=1} becomes "a=1;b=2;" before hashing. A null key makes TreeMap throw.
        Map<String, String> treeMap = new TreeMap<>(params);

        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
        }

        return Md5Utils.md5Upper(stringBuilder.toString());
    }

    /**
     * Reads a file, and returns the contents.
     *
     * @param key Key to retrieve the value for.
     * @return The cached text, or null.
     */
    @Nullable
    public String readFile(@Nonnull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String cacheDir = getCacheDirPath();
        if (cacheDir == null || TextUtils.isEmpty(cacheDir)) {
            // The preferences fallback returns "" rather than null for a missing key.
            return PrefsStore.getInstance().getString(key, "");
        }

        String filePath = cacheDir + File.separator + key;
        return FileUtil.readFileContent(filePath);
    }

    /**
     * Loads the cached value for |key| in the background and passes it to the |callback|.
     *
     * @param key Key to retrieve the value for.
     * @param callback Callback to receive the result.
     */
    public void loadAsync(@Nullable String key, @NonNull ResultCallback callback) {
        // With a null or empty key no task runs and the callback is never invoked.
        if (key != null && !TextUtils.isEmpty(key)) {
            TaskExecutor2.executeAsync(new LoadCacheTask(this, key, callback));
        }
    }



    /**
     * Writes some data to the file.
     * @param key Key to store the value under.
     * @param data Data to store.
     */
    public final void writeFile(@Nonnull String key, @Nonnull String data) {
        // Writes are serialized on this instance; reads take no lock.
        synchronized (this) {
            // Empty keys or empty data are dropped, so empty text is never stored.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
                return;
            }

            String cacheDir = getCacheDirPath();
            if (cacheDir == null || TextUtils.isEmpty(cacheDir)) {
                PrefsStore.getInstance().saveString(key, data);
            } else {
                String filePath = cacheDir + File.separator + key;
                FileUtil.writeStringToFile(data, filePath, false);
            }
        }
    }

    /**
     * Saves data asynchronously.
     *
     * @param key Key to store the value under.
     * @param data Data to store.
     */
    public void saveAsync(@Nonnull String key, @Nonnull String data) {
        TaskExecutor2.executeAsync(new SaveCacheTask(this, key, data));
    }

    /***   Singleton          ***/
    public static FileCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * The holder class creates the instance on first access to getInstance.
         */
        public static final FileCache INSTANCE = new FileCache();

        public static FileCache getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static void notifySuccess(ResultCallback callback, String result) {
        // Success is always reported with status 0.
        callback.onSuccess(0, result);
    }

}
