/*
 * Gives the process one shared key-value store named app_quick_config, obtained from
 * KVStorageFactory and read through the SharedPreferencesWrapper API. The nested holder class
 * means the store is created only when getInstance is first called.
 */
package app.config6;

import com.baidu.android.util.KVStorageFactory;
import com.baidu.pyramid.annotation.tekes.StableApi;

import app.prefs.SharedPreferencesWrapper;

/**
 * 基于 app_quick_config 的 SharedPreferences 单例
 */
@StableApi
public class AppQuickConfig extends SharedPreferencesWrapper {

    private static final class AppQuickConfigHolder {
        private static final AppQuickConfig instance = new AppQuickConfig();

        static AppQuickConfig getInstance() {
            return instance;
        }
    }

    public static AppQuickConfig getInstance() {
        return AppQuickConfigHolder.getInstance();
    }

    private AppQuickConfig() {
        super(KVStorageFactory.getSharedPreferences("app_quick_config"));
    }
}
