/*
 * Resolves crash-dump directories from a LogComponent's base-directory supplier, held in a lazily
 * created process-wide instance. getInstance uses double-checked locking on the volatile field
 * and, when it is empty, builds a default LogComponent from the application context.
 * createInstance lets a caller put in its own container. Paths are rebuilt from the supplier on
 * every call, and the folders under "crashpad" are named after session ids of the form
 * name#timestamp.
 */
package app.crashlog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.common.others.java.Supplier;

import java.io.File;

import app.common.AppContextHolder;

/**
 * crashpad相关的文件存放路径。
 */
public class CrashpadDirs {

    @NonNull
    public LogComponent container;

    /**
     * 构造函数
     *
     * @param container 日志组件配置
     */
    public CrashpadDirs(@NonNull LogComponent container) {
        this.container = container;
    }

    /**
     * Volatile makes a thread that reads a non-null value also see the fully constructed object.
     */
    public static volatile CrashpadDirs instance;

    public @NonNull
    static CrashpadDirs getInstance() {
        // Fast path without the lock; the second check inside the lock stops two threads from both
        // building a default instance.
        if (instance == null) {
            synchronized (CrashpadDirs.class) {
                if (instance == null) {
                    ensureInstance();
                }
            }
        }
        return instance;
    }


    /**
     * Replaces any existing instance without checking it first. The lock is re-entrant, so calling
     * this from getInstance while holding it is fine.
     */
    public static void ensureInstance() {
        // 采用默认的方式初始化实例。
        synchronized (CrashpadDirs.class) {
            // 使用应用上下文创建默认的LogComponent对象。
            Context context = AppContextHolder.getContext();
            LogComponent.LogComponentBuilder builder = LogComponent.newBuilder(context);
            LogComponent container = builder.build();

            createInstance(container);
        }
    }

    /**
     * Overwrites whatever instance was set before, so later lookups use this container's supplier.
     */
    public static void createInstance(@NonNull LogComponent container) {
        synchronized (CrashpadDirs.class) {
            instance = new CrashpadDirs(container);
        }
    }


    /**
     * An empty name returns the base directory itself. Colons become underscores, so "a:b" maps to
     * base/a_b.
     */
    public static File getSubDirectory(@NonNull String dir) {
        File baseDir = getInstance().getBaseDirSupplier().get();
        if (TextUtils.isEmpty(dir)) {
            return baseDir;
        }
        // 得到具体的文件夹。
        return new File(baseDir, dir.replace(":", "_"));
    }

    /**
     * 日志根目录下的crashpad目录。
     *
     * @return crashpad目录
     */
    public File getCrashpadDir() {
        return new File(getBaseDirSupplier().get(), "crashpad");
    }

    /**
     * 获得日志文件的存储路径的供应器。
     *
     * @return the log file supplier for the log
     */
    public @NonNull
    Supplier<File> getBaseDirSupplier() {
        return container.getFileConfig().getFileSupplier();
    }

    public @NonNull
    File getSessionDir() {
        // Folder for the current process session, keyed by the id built when SessionIds loads.
        return new File(getCrashpadDir(), SessionIds.getSessionId());
    }

    public @Nullable
    File getDirForTag(@NonNull SessionIds.SessionTag tag) {
        File dir = null;
        // 将session参数格式化为目录名称。
        String name = SessionIds.SessionTag.format(tag);
        // format returns null for an empty name or a negative timestamp, and that null is passed
        // through as the result.
        if (!TextUtils.isEmpty(name)) {
            dir = new File(getCrashpadDir(), name);
        }
        return dir;
    }

    public @Nullable
    File getDirForName(@NonNull String name) {
        // parse yields a tag only for exactly two '#'-separated parts with a positive timestamp,
        // so "abc#1700" maps to crashpad/abc#1700 and "abc" gives null.
        SessionIds.SessionTag tag = SessionIds.SessionTag.parse(name);
        return tag != null ? getDirForTag(tag) : null;
    }
}
