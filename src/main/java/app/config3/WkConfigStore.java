/*
 * Lazily creates one shared instance that locates a wk_config.ini path in app storage. Reads
 * return the supplied fallback, and the save methods end in saveConfigValue, which has an empty
 * body.
 */
package app.config3;

import android.os.Environment;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;

import java.io.File;

public final class WkConfigStore {

    public static WkConfigStore instance;
    public File configFile;

    // ========== Constructor ==========

    public WkConfigStore() {
        File dir;
        // Uses the external files dir when storage is mounted and that dir is available, else the
        // cache dir; if both are null, configFile stays null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = App.getInstance().app.getExternalFilesDir(null);
            if (dir == null) {
                dir = App.getInstance().app.getCacheDir();
            }
        } else {
            dir = App.getInstance().app.getCacheDir();
        }
        if (dir != null) {
            String path = dir.getAbsolutePath();
            configFile = new File(path + "/wk_config.ini");
        }
    }

    // ========== Singleton ==========

    public static WkConfigStore getInstance() {
        // Locking on the class makes concurrent first calls build a single instance, but the
        // public instance field can still be replaced directly.
        synchronized (WkConfigStore.class) {
            if (instance == null) {
                instance = new WkConfigStore();
            }
            return instance;
        }
    }

    // ========== Public API ==========

    public String getConfigValue(String property, String fallbackValue) {
        // property is ignored: the value is always fallbackValue, logged before it is returned.
        LogUtils2.log("----config-env--没有打开DEBUG开关 返回默认值=" + fallbackValue);
        return fallbackValue;
    }

    public void putConfigValue(String property, String oldValue, String newValue) {
        saveConfigValue(property, oldValue, newValue, true);
    }

    /** Saves the server host, the H5 host and the sapi config together. */
    public void applyHostConfig(String serverHost, String h5Host, String sapiConfig, boolean initWrite) {
        // Each value is passed as both fallbackValue and defaultValue.
        saveConfigValue("wenku_server_host", serverHost, serverHost, initWrite);
        saveConfigValue("wk_h5_host", h5Host, h5Host, initWrite);
        saveConfigValue("wenku_sapi_config", sapiConfig, sapiConfig, initWrite);
    }

    public void saveConfigValue(String property, String fallbackValue, String defaultValue, boolean initWrite) {
        // 不写入配置文件
    }
}
