/*
 * Lazily created singleton wrapping the default MMKV instance for boolean reads and typed writes.
 * Every public call first runs initKvStore, which initializes MMKV from the application context
 * held by PermissionChecker, so callers need no separate setup step. If setup throws, the error is
 * logged, reads fall back to false and writes are dropped.
 */
package app.dialog2;

import android.content.Context;

import app.permission.PermissionChecker;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.tencent.mmkv.MMKV;

// MMKV存储
public class MmkvStore {

    public MmkvStore() {
        super();
    }

    private static MmkvStore instance;

    /**
     * Static, so every MmkvStore shares it; it stays null until initKvStore succeeds.
     */
    private static MMKV kvStore;

    public static MmkvStore getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
            }
        }
        return instance;
    }

    public final void initKvStore() {
        if (kvStore == null) {
            try {
                Context appContext = PermissionChecker.getInstance().getAppContext();
                if (appContext != null) {
                    MMKV.initialize(appContext.getApplicationContext());
                }
                // This runs even when no context was found; an exception leaves kvStore null, so
                // the next call retries.
                kvStore = MMKV.defaultMMKV();
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
        }
    }

    public Boolean getBoolean(String key) {
        initKvStore();
        if (kvStore == null) {
            return false;
        }
        return getBooleanOr(key, false);
    }

    public Boolean getBooleanOr(String key, boolean defValue) {
        initKvStore();
        // When MMKV is unavailable this returns false, not defValue.
        if (kvStore == null) {
            return false;
        }
        return kvStore.decodeBool(key, defValue);
    }

    public void put(String key, Object value) {
        initKvStore();
        if (kvStore == null) {
            return;
        }
        if (value instanceof String) {
            kvStore.encode(key, (String) value);
        } else if (value instanceof Integer) {
            kvStore.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            kvStore.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            kvStore.encode(key, (Float) value);
        } else if (value instanceof Long) {
            kvStore.encode(key, (Long) value);
        } else if (value instanceof Double) {
            kvStore.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            kvStore.encode(key, (byte[]) value);
        } else {
            // Other types are stored as their toString() text; a null value reaches this line and
            // throws NullPointerException.
            kvStore.encode(key, value.toString());
        }
    }
}
