/*
 * Fetches the launch crash protector settings from the server with an asynchronous POST and copies
 * them into the shared WKConfig singleton. loadConfig builds a scene request and posts it.
 * ConfigCallback later receives the raw response, extracts the same scene, parses it into a bean
 * and assigns three values. Two of those values are also committed to prefs. A parse or extraction
 * failure is only printed, so earlier values stay in place.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.WkSulaLaunchCrashProtectorBean;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;

/**
 * Download and cache launch crash protector config.
 */
public class LaunchCrashProtectorConfigLoader {
    public LaunchCrashProtectorConfigLoader() {
    }
    /**
     * The nested Holder class builds the shared loader on the first call to this method, because
     * JVM class initialization runs at that point and runs once.
     */
    public static LaunchCrashProtectorConfigLoader getInstance() {
        return Holder.getInstance();
    }
    /**
     * Load config from server. If success, store its values in WKConfig and the prefs.
     */
    public void loadConfig() {
        // The scene key given here must match the key that onSuccess extracts from the response.
        SyncRecallRequestBase request = new SyncRecallRequest("CPIosLaunchCrashProtectorConfig");
        HttpClientManager2 manager = HttpClientManager2.getInstance();
        manager.postJsonString(request.getUrl(), request.getEncodedBody(), new ConfigCallback(this));
    }
    private static class ConfigCallback extends StatusCallback {
        private final LaunchCrashProtectorConfigLoader loader;
        ConfigCallback(LaunchCrashProtectorConfigLoader laucher){
            this.loader = laucher;
        }
        @Override
        public void onSuccess(int code, String response) {
            try {
                String sceneData = SceneDataParser.extractSceneData(response, "CPIosLaunchCrashProtectorConfig");
                WkSulaLaunchCrashProtectorBean bean = JSON.parseObject(sceneData, WkSulaLaunchCrashProtectorBean.class);
                // When parsing yields null, WKConfig and prefs keep their previous values.
                if (bean != null) {
                    WKConfig.getInstance().maxRetry = bean.consecutiveCrashTimesToFix;
                    // The value is read back from WKConfig after the assignment, so prefs and
                    // memory hold the same number.
                    PrefsStore.getInstance().commitInt("key_disaster_recovery_max_count", WKConfig.getInstance().maxRetry);
                    
                    WKConfig.getInstance().nodeCount = bean.resetAfterDelay;
                    PrefsStore.getInstance().commitInt("key_disaster_recovery_reset_after_delay", WKConfig.getInstance().nodeCount);
                    
                    // This value is kept only in memory and is not committed to prefs.
                    WKConfig.getInstance().openText = bean.androidVersions;
                }
            } catch (Exception e) {
                // An exception part-way through leaves any assignments already made in place, so
                // maxRetry can be updated while the later fields are not.
                e.printStackTrace();
            }
        }
    }
    private static class Holder {
        private static final LaunchCrashProtectorConfigLoader INSTANCE = new LaunchCrashProtectorConfigLoader();
        static LaunchCrashProtectorConfigLoader getInstance() {
            return INSTANCE;
        }
    }
}
